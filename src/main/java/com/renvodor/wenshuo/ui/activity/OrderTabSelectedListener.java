/*
 * Tab listener for MyOrderActivity in which all three callbacks have empty bodies, so selecting,
 * unselecting or reselecting a tab triggers no work from this listener.
 */
package com.renvodor.wenshuo.ui.activity;

import android.support.design.widget.TabLayout;

/**
 * Description: OrderTabSelectedListener
 */
final class OrderTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final MyOrderActivity activity;

    OrderTabSelectedListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
