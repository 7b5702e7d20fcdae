/*
 * Queues the user's selected course videos for download and then opens the download manager
 * screen. The listener collects the selected rows, skips any video already recorded for this
 * course, and inserts new entries with status 0.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Intent;
import android.view.View;

import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.entity.CourseVideoListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

final class SelectDownloadSaveListener implements View.OnClickListener {
   final SelectDownloadActivity activity;

   SelectDownloadSaveListener(SelectDownloadActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      List<CourseVideoListEntity.DataBean> selected = new ArrayList<>();

      // Row i of the view model items is taken to be video i of the loaded data, so both lists
      // must stay in the same order and length. For example, with three rows where rows 0 and 2
      // are ticked, videos 0 and 2 are queued.
      for(int i = 0; i < this.activity.viewModel.items.size(); ++i) {
         if (this.activity.viewModel.items.get(i).selected.get()) {
            selected.add(this.activity.viewModel.courseVideoList.get().getData().get(i));
         }
      }

      // With nothing ticked, a toast asks the user to choose and the screen stays open.
      if (selected.size() <= 0) {
         ToastUtils.showLong("请选择要缓存的课程");
      } else {
         for(int i = 0; i < selected.size(); ++i) {
            // The course id together with the video id is the duplicate key, so tapping save twice
            // does not add the same entry again.
            if (!DBManager.getInstance().isHasDownByVidAndItemId(this.activity.id, selected.get(i).getId())) {
               DownList downList = new DownList();
               downList.setVideoId(this.activity.id);
               downList.setVideoTitle(this.activity.title);
               downList.setVideoIcon(selected.get(i).getCover_img());
               downList.setItemId(selected.get(i).getId());
               downList.setItemName(selected.get(i).getTitle());
               downList.setItemUrl(selected.get(i).getResource_url());
               downList.setItemStatus(0);
               DBManager.getInstance().insertDownList(downList);
            }
         }

         // The download screen opens even when every selected video was already queued.
         Intent intent = new Intent(this.activity, DownloadActivity.class);
         this.activity.startActivity(intent);
      }
   }
}
