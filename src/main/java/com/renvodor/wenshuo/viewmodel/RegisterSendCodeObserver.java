/*
 * Handles the SMS code response by showing the server message whether or not it succeeded, and on
 * success starting the shared 60-second countdown on the send-code text view. Failures only show
 * the error.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.widget.SendCodeCountDownTimer;

final class RegisterSendCodeObserver extends BaseObserver {
    RegisterSendCodeObserver(RegisterViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    public final void onNext(BaseResponse response) {
        super.onNext(response);
        ToastUtils.showLong(response.getMsg());
        if (response.isOk()) {
            // The timer is a singleton, and RegisterViewModel.onDestroy stops it when the screen
            // is torn down.
            SendCodeCountDownTimer.getInstance().startCount(viewModel.context, viewModel.binding.tvSendCode, 60);
        }
    }

    protected final void onResult(Object o) throws Exception {
    }

    protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) throws Exception {
        ToastUtils.showLong(throwable.message);
    }

    final RegisterViewModel viewModel;
}
