/*
 * Checks the phone field before requesting an SMS code: empty input or a number rejected by
 * RegexUtils.isMobileSimple shows a toast, otherwise RegisterViewModel.sendCode builds the request
 * from the same field.
 */
package com.renvodor.wenshuo.viewmodel;

import android.text.TextUtils;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.utils.RegexUtils;
import com.renvodor.wenshuo.utils.ToastUtils;

final class RegisterSendCodeAction implements BindingAction {
    RegisterSendCodeAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void call() {
        String phone = viewModel.binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
        } else if (RegexUtils.isMobileSimple(phone)) {
            viewModel.sendCode();
        } else {
            ToastUtils.showLong("手机号码格式错误");
        }
    }

    final RegisterViewModel viewModel;
}
