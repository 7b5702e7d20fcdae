package com.renvodor.wenshuo.ui.activity;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;

/**
 * Handles marking all messages read; onResult and onFailure do nothing, and onNext does the real work.
 */
final class MessageCenterReadAllSubscriber extends BaseSubscriber {

    final MessageCenterActivity activity;

    MessageCenterReadAllSubscriber(MessageCenterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onResult(Object data) {

    }

    @Override
    protected final void onFailure(ExceptionHandle.ResponeThrowable e) {

    }

    @Override
    public final void onNext(BaseResponse response) {
        // The list reloads only on success, so a failed request leaves the screen unchanged.
        if (response.isOk()) {
            // Reloading shows the server's read state rather than marking rows locally.
            activity.viewModel.loadMessages();
        }
    }
}
