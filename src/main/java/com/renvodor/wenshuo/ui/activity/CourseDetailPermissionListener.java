/*
 * Receives the result of the runtime permission request made by startPermissions on the course
 * detail screen. When permission is granted, it opens the download selection screen for the
 * current course. Otherwise it explains with a long toast that the feature needs the permission.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.functions.Consumer;

final class CourseDetailPermissionListener implements Consumer<Boolean> {
   final CourseDetailActivity activity;

   CourseDetailPermissionListener(CourseDetailActivity activity) {
      this.activity = activity;
   }

   // Receives whether the requested permissions were granted
   public final void accept(Boolean granted) throws Exception {
      if (granted) {
         Intent intent = new Intent(this.activity, SelectDownloadActivity.class);
         Bundle bundle = new Bundle();
         // The course id and title are nested in a Bundle stored under the "bundle" extra, so the
         // receiving screen must read them from there.
         bundle.putInt("id", this.activity.id);
         bundle.putString("title", this.activity.title);
         intent.putExtra("bundle", bundle);
         this.activity.startActivity(intent);
      } else {
         ToastUtils.showLong("没有此权限,无法开启这个功能,请去手机设置开启权限。");
      }

   }
}
