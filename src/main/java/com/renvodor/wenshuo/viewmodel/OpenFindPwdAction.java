/*
 * Opens FindPwdActivity through the view model's startActivity with no extras; LoginViewModel
 * binds it to findPwdCommand.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.FindPwdActivity;

final class OpenFindPwdAction implements BindingAction {
    private final LoginViewModel viewModel;

    OpenFindPwdAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.startActivity(FindPwdActivity.class);
    }
}
