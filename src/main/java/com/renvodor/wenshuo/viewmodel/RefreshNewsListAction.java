/*
 * Resets the news list to page 1 and reloads it for the current cateId, which stays the same
 * across the refresh.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class RefreshNewsListAction implements BindingAction {

    final NewsListViewModel viewModel;

    RefreshNewsListAction(NewsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.page = 1;
        viewModel.loadNews(viewModel.cateId);
    }
}
