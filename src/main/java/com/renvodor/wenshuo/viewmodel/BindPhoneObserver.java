/*
 * Handles the reply to the bind-phone request sent by BindPhoneViewModel.bindPhone. The base
 * class's onNext runs first. Then, if the reply's isOk() is true, the observer stores the phone
 * number through UserManager.setPhone, shows the reply message and finishes the screen. The phone
 * number kept on the device therefore changes only after the server accepts it.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class BindPhoneObserver extends BaseObserver {
    final BindPhoneViewModel viewModel;
    /**
     * The number that went out with the request, kept so it can be saved when the reply is OK.
     */
    final String phone;

    BindPhoneObserver(BindPhoneViewModel receiver, Context defaultContext, String phone) {
        super(defaultContext);
        this.viewModel = receiver;
        this.phone = phone;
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
        // Only an OK reply changes anything. The finish call below casts viewModel.context to
        // Activity, so that context must be an Activity.
        if (res.isOk()) {
            UserManager.setPhone(phone);
            ToastUtils.showLong(res.getMsg());
            ((Activity) viewModel.context).finish();
        }
    }
}
