/*
 * Reloads the home feed by calling IndexViewModel.loadIndex; bound to refreshCommand, so each
 * refresh sends a new request.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class RefreshIndexAction implements BindingAction {
    private final IndexViewModel viewModel;

    RefreshIndexAction(IndexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.loadIndex();
    }
}
