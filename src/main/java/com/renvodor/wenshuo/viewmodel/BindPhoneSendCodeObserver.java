/*
 * Handles the reply to the send-code request from BindPhoneSendCodeAction. If the reply's isOk()
 * is true, it shows the reply message and starts SendCodeCountDownTimer on the send-code text view
 * with 60. BindPhoneViewModel.onDestroy later calls destroyCount on the same instance. onFailure
 * shows the message from the ResponeThrowable.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.widget.SendCodeCountDownTimer;

final class BindPhoneSendCodeObserver extends BaseObserver {
    final BindPhoneViewModel viewModel;

    BindPhoneSendCodeObserver(BindPhoneViewModel receiver, Context defaultContext) {
        super(defaultContext);
        this.viewModel = receiver;
    }

    @Override
    protected void onResult(Object data) throws Exception {

    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable e) throws Exception {
        ToastUtils.showLong(e.message);
    }

    @Override
    public void onNext(BaseResponse res) {
        super.onNext(res);
        // super.onNext runs for every reply; only an OK reply goes on to start the countdown.
        if (res.isOk()) {
            ToastUtils.showLong(res.getMsg());
            SendCodeCountDownTimer.getInstance().startCount(viewModel.context, viewModel.binding.tvSendCode, 60);
        }
    }
}
