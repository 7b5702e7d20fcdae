/*
 * Deletes every selected downloaded file of a course, together with its download record, then
 * reloads the list. When no file is left, it also removes the course's video record and closes the
 * screen. Rows are matched to records by courseTitle and by the file name without its extension.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.dao.entity.VideoInfo;
import com.renvodor.wenshuo.ui.activity.DownloadFinishActivity;
import com.renvodor.wenshuo.utils.FileUtils;

final class DownloadFinishDeleteAction implements BindingAction {
    final DownloadFinishViewModel viewModel;

    DownloadFinishDeleteAction(DownloadFinishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        for (int i = 0; i < this.viewModel.files.size(); i++) {
            if (this.viewModel.files.get(i).selected.get()) {
                FileUtils.delFile(this.viewModel.files.get(i).file, true);
                // fileName is the file name without its extension, or the whole name when it has none
                DownList downList = DBManager.getInstance().queryDownListByTitleAndItemTitle(this.viewModel.courseTitle, this.viewModel.files.get(i).fileName);

                if (downList != null)
                    DBManager.getInstance().deleteDownList(downList);
            }
        }

        // Reloading builds new rows that all start unselected, so after this allSelected is true
        // only when the course folder has no files left. The check below therefore closes the
        // screen once everything is gone.
        this.viewModel.loadFiles();
        ((DownloadFinishActivity) this.viewModel.context).initStatus();

        if (this.viewModel.allSelected.get()) {
            VideoInfo info = DBManager.getInstance().queryVideoListByTitle(this.viewModel.courseTitle);
            if (info != null)
                DBManager.getInstance().deleteVideoInfo(info);
            ((DownloadFinishActivity) this.viewModel.context).finish();
        }
    }
}
