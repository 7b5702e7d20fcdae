/*
 * Clears the search keyword, copies the empty value to the bound observable field, and reruns the
 * search from the first page.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class ClearKeywordAction implements BindingAction {
    ClearKeywordAction(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void call() {
        viewModel.keyword = "";
        viewModel.keywordObservable.set(viewModel.keyword);
        // Setting page 1 makes SearchObserver replace the list instead of appending to it.
        viewModel.page = 1;
        viewModel.search();
    }

    final SearchViewModel viewModel;
}
