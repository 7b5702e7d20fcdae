/*
 * Handles the reply to a notice update for one message row, sent by OpenAction with mode 1 or by
 * AgreeAction with mode 2. Mode 1 hides the row's visibility-bound view and opens its jump URL.
 * Mode 2 resets the owning list to page 1 and reloads it.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class UpdateNoticeSubscriber extends BaseSubscriber {
    final MessageItemViewModel item;
    final int mode;
    UpdateNoticeSubscriber(MessageItemViewModel item, Context context, int mode) {
        super(context);
        this.item = item;
        this.mode = mode;
    }

    @Override
    protected final void onResult(Object o) {
    }

    @Override
    protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {
    }

    /**
     * Does not call super.onNext, so the reply is handled only here. A reply that is not ok, or
     * any other mode, does nothing.
     */
    @Override
    public final void onNext(BaseResponse response) {
        if (response.isOk()) {
            if (this.mode == 1) {
                this.item.visibility.set(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("url", this.item.data.getJump_url());
                this.item.startActivity(CustomWebViewActivity.class, bundle);
            }else if(this.mode == 2){
                this.item.owner.page = 1;
                this.item.owner.loadMessages();
            }
        }
    }
}
