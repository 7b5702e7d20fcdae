/*
 * Bound to refreshCommand; restarts the search at page 1 so SearchObserver clears the list before
 * adding the new results.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class SearchResetPageAction implements BindingAction {
    SearchResetPageAction(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void call() {
        viewModel.page = 1;
        viewModel.search();
    }

    final SearchViewModel viewModel;
}
