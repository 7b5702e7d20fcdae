/*
 * Backs the select-all button: it flips allSelected, copies the new value to every file row, then
 * recomputes the labels. For example, with two of three files selected, one tap selects all three.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class DownloadFinishSelectAllAction implements BindingAction {
    final DownloadFinishViewModel viewModel;

    DownloadFinishSelectAllAction(DownloadFinishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.allSelected.set(!this.viewModel.allSelected.get());

        for (int i = 0; i < this.viewModel.files.size(); i++) {
            this.viewModel.files.get(i).selected.set(viewModel.allSelected.get());
        }
        // Recomputes allSelected from the rows, so with an empty list it ends up true whichever
        // way it was flipped.
        this.viewModel.refreshSelection();
    }
}
