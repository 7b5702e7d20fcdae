/*
 * Opens LoginActivity for MainViewModel's loginCommand. It passes no extras and keeps no state, so
 * each call simply starts the screen.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.LoginActivity;

final class OpenLoginAction implements BindingAction {
    final MainViewModel viewModel;
    OpenLoginAction(MainViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.startActivity(LoginActivity.class);
    }
}
