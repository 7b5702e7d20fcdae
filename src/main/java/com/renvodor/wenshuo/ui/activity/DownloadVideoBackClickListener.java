/*
 * Back-button click handler for the downloaded video screen. The player's onBackPressed gets the
 * first chance, and the activity finishes only when that call returns false.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

final class DownloadVideoBackClickListener implements View.OnClickListener {

    final DownloadVideoActivity activity;

    DownloadVideoBackClickListener(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.ijkVideoView.onBackPressed()) {
            activity.finish();// 点击的是后退
        }
    }
}
