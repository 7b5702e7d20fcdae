/*
 * Toolbar "more" handler that flips the activity's isStatus flag and then calls initStatus, so
 * each tap redraws the screen for the new value.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.widget.MyToolbar;

final class DownloadFinishMoreClickListener implements MyToolbar.onMoreClickListener {

    final DownloadFinishActivity activity;

    DownloadFinishMoreClickListener(DownloadFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMoreClick() {
        activity.isStatus = !activity.isStatus;
        activity.initStatus();
    }
}
