/*
 * Advances the news list by one page and reloads it for the current cateId, so paging stays within
 * the selected category.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class LoadMoreNewsAction implements BindingAction {

    final NewsListViewModel viewModel;

    LoadMoreNewsAction(NewsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.page += 1;
        viewModel.loadNews(viewModel.cateId);
    }
}
