/*
 * Retry handler for the Order screen's error view that asks the view model to load the orders
 * again.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.view.View;

final class OrderRetryClickListener implements View.OnClickListener {
    final OrderFragment fragment;

    OrderRetryClickListener(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.loadOrders();
    }
}
