/*
 * Handles the server reply to a birthday change. It toasts the server message on every reply and
 * writes the stored birthday text into tvBirthday only when the response is ok. Failures toast the
 * throwable's message.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * Description: BirthdayUpdateObserver
 */
final class BirthdayUpdateObserver extends BaseObserver<BaseResponse> {
    private final MyInfoActivity activity;
    /**
     * Formatted text captured when the request was sent and shown only after the server accepts
     * it.
     */
    private final String birthday;

    BirthdayUpdateObserver(MyInfoActivity activity, Context context, String birthday) {
        super(context);
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    public void onNext(BaseResponse response) {
        // The base handling runs first, before the toast and the label update.
        super.onNext(response);
        ToastUtils.showShort(response.getMsg());
        if(response.isOk()){
            activity.binding.tvBirthday.setText(birthday);
        }
    }

    /**
     * Left empty; all handling happens in onNext.
     */
    @Override
    protected void onResult(BaseResponse result) throws Exception {

    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.showShort(responeThrowable.message);
    }
}
