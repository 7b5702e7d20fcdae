/*
 * Select-all toggle: flips allSelected, copies the new value onto every row, then recomputes it
 * from the rows. With no rows, the recompute always leaves allSelected true, whatever the flip
 * produced.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class DownloadListSelectAllAction implements BindingAction {
    final SelectDownloadViewModel viewModel;

    DownloadListSelectAllAction(SelectDownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.allSelected.set(!this.viewModel.allSelected.get());
        for (int i = 0; i < this.viewModel.items.size(); i++) {
            this.viewModel.items.get(i).selected.set(this.viewModel.allSelected.get());
        }
        this.viewModel.refreshAllSelected();
    }
}
