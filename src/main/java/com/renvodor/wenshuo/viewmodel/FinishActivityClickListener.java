/*
 * Alert button listener that finishes the feedback page for any button; the view model's context
 * must be an Activity or the cast throws.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;

import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

/**
 * 提交成功提示后关闭页面
 */
final class FinishActivityClickListener implements OnItemClickListener {
    private final FeedbackObserver observer;

    FinishActivityClickListener(FeedbackObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onItemClick(Object o, int position) {
        ((Activity) observer.viewModel.context).finish();
    }
}
