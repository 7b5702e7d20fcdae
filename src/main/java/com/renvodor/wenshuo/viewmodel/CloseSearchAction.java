/*
 * Finishes the hosting screen when the back command fires; the view model's context must be an
 * Activity or the cast throws.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class CloseSearchAction implements BindingAction {
    CloseSearchAction(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void call() {
        ((Activity) viewModel.context).finish();
    }

    final SearchViewModel viewModel;
}
