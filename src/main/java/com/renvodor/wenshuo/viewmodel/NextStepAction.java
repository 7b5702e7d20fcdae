/*
 * Checks the find-password form, then opens FindPwdNextActivity with the phone and SMS code in a
 * Bundle under the keys phone and code. The phone checks match the login and send-code actions;
 * the code is only checked for being nonempty, with no length or format rule. The first failed
 * check toasts and stops.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.FindPwdNextActivity;
import com.renvodor.wenshuo.utils.RegexUtils;
import com.renvodor.wenshuo.utils.ToastUtils;

final class NextStepAction implements BindingAction{
    private final SendCodeViewModel viewModel;

    NextStepAction(SendCodeViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        String phone = viewModel.binding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("手机号码格式错误");
            return;
        }
        String code = viewModel.binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("请输入短信验证码");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("phone" , phone);
        bundle.putString("code" , code);
        viewModel.startActivity(FindPwdNextActivity.class , bundle);
    }
}
