/*
 * Checks the change-password form. The old and new password fields are trimmed and must both be
 * non-empty; the first empty one shows a toast and stops. Otherwise both values go to
 * ChangePasswordViewModel.changePassword.
 */
package com.renvodor.wenshuo.viewmodel;

import android.text.TextUtils;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.utils.ToastUtils;

final class ChangePasswordSubmitAction implements BindingAction {
    final ChangePasswordViewModel viewModel;

    ChangePasswordSubmitAction(ChangePasswordViewModel receiver) {
        this.viewModel = receiver;
    }

    @Override
    public void call() {
        String password = viewModel.binding.etOldPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong("\u8bf7\u8f93\u5165\u539f\u767b\u5f55\u5bc6\u7801");
            return;
        }
        // There is one new-password field: its value is later sent as both new_password and
        // confirm_password, so nothing is compared here.
        String newPassword = viewModel.binding.etNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showLong("\u8bf7\u8f93\u5165\u65b0\u767b\u5f55\u5bc6\u7801");
            return;
        }
        viewModel.changePassword(password, newPassword);
    }
}
