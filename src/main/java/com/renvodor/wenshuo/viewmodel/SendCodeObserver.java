/*
 * Handles the send-code reply: after the base class sees the response, an isOk reply toasts the
 * server message and starts the resend countdown on the send button. A reply that is not ok gets
 * no extra handling here; mapped errors are toasted in onFailure.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.widget.SendCodeCountDownTimer;

final class SendCodeObserver extends BaseObserver {
    private final SendCodeViewModel viewModel;
    SendCodeObserver(SendCodeViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        if (response.isOk()) {
            ToastUtils.showLong(response.getMsg());
            // The countdown runs for 60 on the shared SendCodeCountDownTimer instance and is
            // handed the send button to update.
            SendCodeCountDownTimer.getInstance().startCount(viewModel.context, viewModel.binding.sendCodeButton, 60);
        }
    }

    @Override
    protected void onResult(Object t) throws Exception {

    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) throws Exception {
        ToastUtils.showLong(responeThrowable.message);
    }
}
