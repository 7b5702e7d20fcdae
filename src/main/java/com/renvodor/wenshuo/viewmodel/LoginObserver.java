/*
 * Handles the password-login reply: on isOk it saves the returned LoginEntity through UserManager,
 * marks the login as not via WeChat and finishes the current Activity; otherwise it toasts the
 * server message. Errors mapped into ResponeThrowable arrive in onFailure and their message is
 * toasted.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class LoginObserver extends BaseObserver {
    private final LoginViewModel viewModel;

    LoginObserver(LoginViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected void onResult(Object t) throws Exception {

    }

    @Override
    public void onNext(BaseResponse response) {
        // Handles the reply here without calling super.onNext; the finish cast needs
        // viewModel.context to be an Activity.
        if (response.isOk()) {
            UserManager.saveUser((LoginEntity) response.getData());
            UserManager.setWeixin_login(false);
            ((Activity)viewModel.context).finish();
        }else {
            ToastUtils.showLong(response.getMsg());
        }
    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.showLong(responeThrowable.message);
    }
}
