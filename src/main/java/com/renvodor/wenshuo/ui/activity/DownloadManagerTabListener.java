/*
 * The tab-to-pager half of that link: selecting a tab moves the view pager to the same index, and
 * tapping the tab that is already selected does nothing.
 */
package com.renvodor.wenshuo.ui.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

final class DownloadManagerTabListener implements OnTabSelectListener {

    final DownloadManagerActivity activity;

    DownloadManagerTabListener(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelect(int position) {
        activity.binding.viewPager.setCurrentItem(position);
    }

    @Override
    public final void onTabReselect(int position) {
    }
}
