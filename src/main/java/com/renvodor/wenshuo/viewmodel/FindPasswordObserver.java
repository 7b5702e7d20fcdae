/*
 * Handles the reply to a password reset. After the base observer's handling, a successful reset
 * shows the server message, opens the login page over a new main page and finishes the current
 * page. A failure shows its message as a toast.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.ui.activity.LoginActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * 重置密码
 */
final class FindPasswordObserver extends BaseObserver {
    private final FindPasswordViewModel viewModel;

    FindPasswordObserver(FindPasswordViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(BaseResponse response) {
        // The base class runs first for every response, successes included.
        super.onNext(response);
        if (response.isOk()) {
            ToastUtils.showLong(response.getMsg());
            // Activities start in array order, so LoginActivity ends up on top with MainActivity
            // beneath it; the context must be an Activity for the finish cast.
            Intent[] intents = {new Intent(viewModel.context, MainActivity.class), new Intent(viewModel.context, LoginActivity.class)};
            viewModel.context.startActivities(intents);
            ((Activity) viewModel.context).finish();
        }
    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable e) throws Exception {
        ToastUtils.showLong(e.message);
    }

    @Override
    protected void onResult(Object t) throws Exception {
    }
}
