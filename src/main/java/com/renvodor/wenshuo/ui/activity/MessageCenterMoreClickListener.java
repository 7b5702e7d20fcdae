/*
 * Toolbar "more" handler for the message center; every tap calls the activity's requestNetWork
 * with no arguments.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.widget.MyToolbar;

final class MessageCenterMoreClickListener implements MyToolbar.onMoreClickListener {

    final MessageCenterActivity activity;

    MessageCenterMoreClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMoreClick() {
        activity.requestNetWork();
    }
}
