/*
 * Handles the register response: on success it saves the returned LoginEntity as the current user,
 * finishes every activity tracked by AppManager and starts MainActivity; otherwise it shows the
 * server message.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.AppManager;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.utils.ToastUtils;

final class RegisterResultObserver extends BaseObserver {
    RegisterResultObserver(RegisterViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    public final void onNext(BaseResponse response) {
        if (response.isOk()) {
            UserManager.saveUser((LoginEntity) response.getData());
            // Finishing the tracked activities before starting MainActivity keeps the registration
            // screens from remaining behind it.
            AppManager.getAppManager().finishAllActivity();
            viewModel.startActivity(MainActivity.class);
        } else {
            ToastUtils.showLong(response.getMsg());
        }
    }

    /**
     * The success path is handled entirely in onNext, so there is nothing to do here.
     */
    protected final void onResult(Object result) throws Exception {
    }

    /**
     * Failures only show the error message; no state is reset.
     */
    protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {
        ToastUtils.showLong(throwable.message);
    }

    final RegisterViewModel viewModel;
}
