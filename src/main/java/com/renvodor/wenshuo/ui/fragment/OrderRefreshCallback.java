/*
 * Stops the Order screen's pull-to-refresh animation each time the observed view-model property
 * changes, whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class OrderRefreshCallback extends Observable.OnPropertyChangedCallback {
    final OrderFragment fragment;

    OrderRefreshCallback(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.binding.refreshLayout.finishRefreshing();
    }
}
