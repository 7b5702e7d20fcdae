/*
 * Toggles one download row's selected flag, then has the owning list recompute allSelected so the
 * select-all state follows each individual change.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class DownloadItemSelectAction implements BindingAction {
    final DownloadItemViewModel viewModel;

    DownloadItemSelectAction(DownloadItemViewModel downloadItemViewModel) {
        this.viewModel = downloadItemViewModel;
    }

    @Override
    public final void call() {
        this.viewModel.selected.set(!this.viewModel.selected.get());
        this.viewModel.listViewModel.refreshAllSelected();
    }
}
