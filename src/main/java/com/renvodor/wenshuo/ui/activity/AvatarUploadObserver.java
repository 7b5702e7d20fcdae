/*
 * Handles the avatar upload reply. On success it toasts the server message and loads the returned
 * face image into ivHeader with Glide. Failures show the throwable's message, and onResult is left
 * empty.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.renvodor.wenshuo.entity.HeaderEntity;
import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class AvatarUploadObserver extends BaseObserver<HeaderEntity> {
    private final MyInfoActivity activity;

    AvatarUploadObserver(MyInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<HeaderEntity> response) {
        super.onNext(response);
        // Unlike the other update observers here, a response that is not ok shows no toast at all.
        if(response.isOk()) {
            ToastUtils.showLong(response.getMsg());
            // Both checks are needed. A null body or an empty face string leaves the current
            // header image in place instead of starting a load with no source.
            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getFace())) {
                // Glide.with(activity) ties the request to the activity's lifecycle, so the load
                // is dropped if the screen is destroyed first.
                Glide.with(activity)
                        .load(response.getData().getFace())
                        .into(activity.binding.ivHeader);
            }
        }
    }

    @Override
    protected void onResult(HeaderEntity result) throws Exception {

    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.showShort(responeThrowable.message);
    }
}
