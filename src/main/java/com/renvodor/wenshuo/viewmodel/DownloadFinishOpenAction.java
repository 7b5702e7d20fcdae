/*
 * Opens DownloadFinishActivity for the tapped course and passes its title under the key "name".
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.DownloadFinishActivity;

final class DownloadFinishOpenAction implements BindingAction {
    final DownloadFinishItemViewModel viewModel;

    DownloadFinishOpenAction(DownloadFinishItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putString("name", this.viewModel.title);
        viewModel.startActivity(DownloadFinishActivity.class, bundle);
    }
}
