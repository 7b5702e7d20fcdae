/*
 * Checks the bind-phone form before anything is sent. The phone field must be non-empty and pass
 * RegexUtils.isMobileSimple, and the SMS code field must be non-empty. The first failing check
 * shows a toast and returns. Only when all three pass does it call BindPhoneViewModel.bindPhone
 * with the trimmed values.
 */
package com.renvodor.wenshuo.viewmodel;

import android.text.TextUtils;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.utils.RegexUtils;
import com.renvodor.wenshuo.utils.ToastUtils;

final class BindPhoneSubmitAction implements BindingAction {
    final BindPhoneViewModel viewModel;

    BindPhoneSubmitAction(BindPhoneViewModel receiver) {
        this.viewModel = receiver;
    }

    @Override
    public void call() {
        String phone = viewModel.binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef");
            return;
        }
        // The SMS code is checked here only for being empty.
        String smsCode = viewModel.binding.etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showLong("\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801");
            return;
        }
        viewModel.bindPhone(phone, smsCode);
    }
}
