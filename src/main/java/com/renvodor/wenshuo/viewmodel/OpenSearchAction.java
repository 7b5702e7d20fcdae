/*
 * Opens SearchActivity through the view model's startActivity with no extras; IndexViewModel binds
 * it to searchCommand.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.SearchActivity;

final class OpenSearchAction implements BindingAction {
    private final IndexViewModel viewModel;

    OpenSearchAction(IndexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(SearchActivity.class);
    }
}
