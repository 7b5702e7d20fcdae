/*
 * Opens RegisterActivity through the view model's startActivity with no extras; LoginViewModel
 * binds it to registerCommand.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.RegisterActivity;

final class OpenRegisterAction implements BindingAction {
    private final LoginViewModel viewModel;

    OpenRegisterAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(RegisterActivity.class);
    }
}
