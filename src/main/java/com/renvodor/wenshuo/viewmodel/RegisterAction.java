/*
 * Validates the registration form from the binding in the order phone, phone format, SMS code,
 * password, password length. The first failing check shows a toast and stops; register is called
 * only when every check passes.
 */
package com.renvodor.wenshuo.viewmodel;

import android.text.TextUtils;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.utils.RegexUtils;
import com.renvodor.wenshuo.utils.ToastUtils;

final class RegisterAction implements BindingAction {
    RegisterAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void call() {
        // Each field is trimmed, so input made only of whitespace counts as empty.
        String phone = viewModel.binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("手机号码格式错误");
            return;
        }

        String smsCode = viewModel.binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showLong("请输入短信验证码");
            return;
        }

        String password = viewModel.binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong("请输入6-16位密码");
            return;
        }

        // Length is measured on the trimmed password: 6 and 16 characters pass, 5 or 17 fall
        // through to the format-error toast.
        if (password.length() >= 6 && password.length() <= 16) {
            viewModel.register(phone, password, smsCode);
            return;
        }

        ToastUtils.showLong("密码格式错误");
    }

    final RegisterViewModel viewModel;
}
