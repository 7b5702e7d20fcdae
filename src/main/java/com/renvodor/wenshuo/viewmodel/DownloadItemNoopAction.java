/*
 * Action behind a download row's clickCommand; its call does nothing, so running clickCommand has
 * no effect.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class DownloadItemNoopAction implements BindingAction {
    final DownloadItemViewModel viewModel;

    DownloadItemNoopAction(DownloadItemViewModel downloadItemViewModel) {
        this.viewModel = downloadItemViewModel;
    }

    @Override
    public final void call() {
    }
}
