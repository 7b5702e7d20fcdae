/*
 * Binding action whose call does nothing; LoginViewModel binds it to wechatLoginCommand, so that
 * command has no effect.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class EmptyAction implements BindingAction {
    private final LoginViewModel viewModel;

    EmptyAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {

    }
}
