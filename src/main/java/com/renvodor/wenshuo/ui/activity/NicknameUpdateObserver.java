package com.renvodor.wenshuo.ui.activity;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class NicknameUpdateObserver extends BaseObserver<BaseResponse> {
    private final MyInfoActivity activity;
    private final String nickname;

    NicknameUpdateObserver(MyInfoActivity activity, Context context, String nickname) {
        super(context);
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onNext(BaseResponse response) {
        // The new nickname is written into tvArea only when the response reports success; the
        // server message is toasted in either case.
        super.onNext(response);
        ToastUtils.showShort(response.getMsg());
        if(response.isOk()){
            activity.binding.tvArea.setText(nickname);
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
