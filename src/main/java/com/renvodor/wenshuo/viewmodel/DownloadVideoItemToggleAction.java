/*
 * Flips one file row's selected flag and then has the parent recount the selection so the
 * select-all and delete labels follow.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class DownloadVideoItemToggleAction implements BindingAction {
    final DownloadVideoItemViewModel viewModel;

    DownloadVideoItemToggleAction(DownloadVideoItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.selected.set(!this.viewModel.selected.get());
        this.viewModel.parentModel.refreshSelection();
    }
}
