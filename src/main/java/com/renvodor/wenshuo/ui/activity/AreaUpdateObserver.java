/*
 * Handles the server reply to an area change, holding the new area text until the reply arrives.
 * Errors are shown as a short toast of the throwable's message.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class AreaUpdateObserver extends BaseObserver<BaseResponse> {
    private final MyInfoActivity activity;
    /**
     * Display text captured when the request was sent, so the label can change only after the
     * server answers.
     */
    private final String area;

    AreaUpdateObserver(MyInfoActivity activity, Context context, String area) {
        super(context);
        this.activity = activity;
        this.area = area;
    }

    @Override
    public void onNext(BaseResponse response) {
        // The new area is written into tvArea only when the response reports success; the
        // server message is toasted in either case.
        super.onNext(response);
        // Runs after super.onNext, so whatever the base class does with the response happens
        // before the toast and the label update.
        ToastUtils.showShort(response.getMsg());
        if(response.isOk()){
            activity.binding.tvArea.setText(area);
        }
    }

    /**
     * Left empty; every success step lives in onNext instead.
     */
    @Override
    protected void onResult(BaseResponse result) throws Exception {

    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.showShort(responeThrowable.message);
    }
}
