/*
 * Starts WeChat authorization through shareutil's LoginUtil with a new ShareLoginListener each
 * tap; the field is package-visible so that listener reaches the view model.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class ShareLoginAction implements BindingAction {
    final LoginViewModel viewModel;

    ShareLoginAction(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        ShareLoginListener listener = new ShareLoginListener(this);
        me.shaohui.shareutil.LoginUtil.login(viewModel.context, me.shaohui.shareutil.login.LoginPlatform.WX, listener);
    }
}
