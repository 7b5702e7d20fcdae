/*
 * Opens DownloadVideoActivity for one downloaded file and passes the course title, the file name
 * without its extension, the file's absolute path as "url", and the row index as "posi".
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.DownloadVideoActivity;

final class DownloadVideoItemOpenAction implements BindingAction {
    final DownloadVideoItemViewModel viewModel;

    DownloadVideoItemOpenAction(DownloadVideoItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.viewModel.parentModel.courseTitle);
        bundle.putString("name", this.viewModel.fileName);
        bundle.putString("url", this.viewModel.file.getAbsolutePath());
        bundle.putInt("posi", this.viewModel.index);
        this.viewModel.startActivity(DownloadVideoActivity.class, bundle);
    }
}
