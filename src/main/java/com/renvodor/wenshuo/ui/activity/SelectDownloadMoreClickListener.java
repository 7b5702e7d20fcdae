/*
 * Handles the toolbar's more button on the download selection screen by opening
 * DownloadManagerActivity.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Description: SelectDownloadMoreClickListener
 */
final class SelectDownloadMoreClickListener implements MyToolbar.onMoreClickListener {
    private final SelectDownloadActivity activity;

    SelectDownloadMoreClickListener(SelectDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        Intent intent = new Intent(activity, DownloadManagerActivity.class);
        Bundle bundle = new Bundle();
        // The value is fixed, so every tap opens the manager with the same currentItem; it is
        // wrapped in a Bundle stored under the "bundle" extra.
        bundle.putInt("currentItem", 1);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }
}
