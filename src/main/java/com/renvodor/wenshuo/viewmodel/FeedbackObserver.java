/*
 * Handles the reply to a feedback submission. On success it shows a one-button alert whose click,
 * through FinishActivityClickListener, closes the feedback page. Any other response goes to the
 * base observer's handling.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.widget.alert.AlertView;

/**
 * 提交反馈回调
 */
final class FeedbackObserver extends BaseObserver {
    /**
     * Package-visible so FinishActivityClickListener can reach the page context.
     */
    final FeedbackViewModel viewModel;

    FeedbackObserver(FeedbackViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.isOk()) {
            new AlertView("已成功提交，感谢你的宝贵意见", null, null, new String[]{"好的"}, null, viewModel.context, AlertView.Style.Alert, new FinishActivityClickListener(this)).show();
        } else {
            // Only non-OK responses reach the base class.
            super.onNext(response);
        }
    }

    @Override
    protected void onFailure(ExceptionHandle.ResponeThrowable e) throws Exception {
    }

    @Override
    protected void onResult(Object t) throws Exception {
    }
}
