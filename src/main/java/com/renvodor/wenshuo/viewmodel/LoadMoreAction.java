/*
 * Load-more action for AskViewModel: increments page first, then loads that page for the current
 * cateId.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class LoadMoreAction implements BindingAction {
    private final AskViewModel viewModel;

    LoadMoreAction(AskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.page++;
        viewModel.loadPage(viewModel.cateId);
    }
}
