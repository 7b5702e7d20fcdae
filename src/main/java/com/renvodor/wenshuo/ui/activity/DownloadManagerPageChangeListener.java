/*
 * Keeps the download manager's tab strip in step with swipes. Each selected pager page becomes the
 * current tab, while scroll progress and scroll state events are ignored.
 */
package com.renvodor.wenshuo.ui.activity;

import android.support.v4.view.ViewPager;

final class DownloadManagerPageChangeListener implements ViewPager.OnPageChangeListener {

    final DownloadManagerActivity activity;

    DownloadManagerPageChangeListener(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Tabs and pages must share indexes; for example, settling on page 1 selects tab 1.
        activity.binding.tabLayout.setCurrentTab(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
