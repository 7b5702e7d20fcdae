/*
 * Reloads messages through the view model when tapped, with no arguments, so the load runs on the
 * state the view model already holds.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Description: MyMessageRetryClickListener
 */
final class MyMessageRetryClickListener implements View.OnClickListener {
    private final MyMessageActivity activity;

    MyMessageRetryClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewModel.loadMessages();
    }
}
