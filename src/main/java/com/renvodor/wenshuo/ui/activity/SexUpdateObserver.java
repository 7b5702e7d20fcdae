/*
 * Handles the server reply to a sex change. onNext calls the base class first, toasts the server
 * message on every reply, and applies the stored index through MyInfoActivity.setSexData only when
 * the response is ok. Failures toast the throwable's message.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class SexUpdateObserver extends BaseObserver<BaseResponse> {
    private final MyInfoActivity activity;
    /**
     * Picker index captured when the request was sent and applied only after the server accepts
     * it.
     */
    private final int sex;

    SexUpdateObserver(MyInfoActivity activity, Context context, int sex) {
        super(context);
        this.activity = activity;
        this.sex = sex;
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        ToastUtils.showShort(response.getMsg());
        if (response.isOk()) {
            activity.setSexData(sex);
        }
    }

    @Override
    protected void onResult(BaseResponse result) throws Exception {

    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.showShort(responeThrowable.message);
    }
}
