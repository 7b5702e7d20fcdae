package com.renvodor.wenshuo.ui.activity;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;

/**
 * Handles a message delete; onResult and onFailure do nothing, and onNext does the real work.
 */
final class MessageCenterDeleteSubscriber extends BaseSubscriber {

    final MessageCenterActivity activity;

    MessageCenterDeleteSubscriber(MessageCenterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onResult(Object mData) {

    }

    @Override
    protected final void onFailure(ExceptionHandle.ResponeThrowable t) {

    }

    @Override
    public final void onNext(BaseResponse response) {
        // The list reloads only on success, so a failed delete leaves the screen unchanged.
        if (response.isOk()) {
            activity.viewModel.loadMessages();
        }
    }
}
