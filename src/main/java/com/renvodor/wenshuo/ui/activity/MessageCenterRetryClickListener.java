/*
 * Retry handler for the message center's error view; each click asks the view model to load the
 * messages again.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

final class MessageCenterRetryClickListener implements View.OnClickListener {

    final MessageCenterActivity activity;

    MessageCenterRetryClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.viewModel.loadMessages();
    }
}
