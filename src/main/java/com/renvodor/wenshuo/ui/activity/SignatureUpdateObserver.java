package com.renvodor.wenshuo.ui.activity;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * Description: SignatureUpdateObserver
 */
final class SignatureUpdateObserver extends BaseObserver<BaseResponse> {
    private final MyInfoActivity activity;
    private final String signature;

    SignatureUpdateObserver(MyInfoActivity activity, Context context, String signature) {
        super(context);
        this.activity = activity;
        this.signature = signature;
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        ToastUtils.showShort(response.getMsg());
        if(response.isOk()){
            // The value is written into tvBirthday only when the response reports success; the
            // server message is toasted in either case.
            activity.binding.tvBirthday.setText(signature);
        }
    }

    @Override
    protected void onResult(BaseResponse t) throws Exception {

    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.showShort(responeThrowable.message);
    }
}
