/*
 * Checks the new-password form before a reset. Both fields must be non-empty after trimming and
 * must be equal. The first failed check shows its toast and stops, so only a passing form reaches
 * resetPassword.
 */
package com.renvodor.wenshuo.viewmodel;

import android.text.TextUtils;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * 提交-校验输入
 */
final class ValidatePasswordAction implements BindingAction {
    private final FindPasswordViewModel viewModel;

    ValidatePasswordAction(FindPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        String pwd1 = viewModel.binding.passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtils.showLong("请输入新登录密码");
            return;
        }
        String pwd2 = viewModel.binding.confirmPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.showLong("请再次输入新登录密码");
            return;
        }
        // The comparison uses trimmed text, so " abc" and "abc" count as equal.
        if (!pwd1.equals(pwd2)) {
            ToastUtils.showLong("两次输入密码不一致");
            return;
        }
        // The trimmed password is the value that gets sent.
        viewModel.resetPassword(pwd1);
    }
}
