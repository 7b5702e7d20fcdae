/*
 * Checks the login form in order and calls LoginViewModel.login only when all checks pass: the
 * trimmed phone must be nonempty and pass RegexUtils.isMobileSimple, and the trimmed password must
 * be nonempty and 6 to 16 characters. Each failed check shows one long toast and returns, so a tap
 * gives at most one message.
 */
package com.renvodor.wenshuo.viewmodel;

import android.text.TextUtils;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.utils.RegexUtils;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * 这里对BindingAction 和 BindingCommand 的用法做一个说明：
 * 对于重复的监听或者消息绑定，具体用法可以写成单独类。
 * 也可以直接new BindingAction()，用于一次性事件(eg: onClick)
 * BindingCommand(eg:EditText文本变化监听，对于频繁触发的事件，
 * 如果直接new BindingAction()会频繁创建Class或者Method对象，内存抖动会影响性能)
 * 类似 addOnPageChangeListener 都可以定义成单独类(设计模式之：策略模式)，注册与解绑。
 */
final class LoginAction implements BindingAction{
    private final LoginViewModel viewModel;

    LoginAction(LoginViewModel viewModel){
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
        // Trimming means surrounding spaces never count toward the length.
        String password = viewModel.binding.passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)){
            ToastUtils.showLong("请输入6-16位密码");
            return;
        }
        // Both bounds are inclusive: 6 and 16 characters pass, 5 or 17 show the format error.
        if (password.length() >= 6 && password.length() <= 16){
            viewModel.login(phone, password);
        }else {
            ToastUtils.showLong("密码格式错误");
        }
    }
}
