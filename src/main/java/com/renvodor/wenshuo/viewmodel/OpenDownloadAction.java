/*
 * Command action for the download records page that opens the download queue page through the view
 * model's startActivity.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.DownloadActivity;

/**
 * 跳转下载页面
 */
final class OpenDownloadAction implements BindingAction {
    private final DownloadRecordViewModel viewModel;

    OpenDownloadAction(DownloadRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(DownloadActivity.class);
    }
}
