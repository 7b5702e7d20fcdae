package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

import com.renvodor.wenshuo.databinding.RecyclerRefreshBinding;

/**
 * Ends the pull-to-refresh spinner on the order screen whenever the watched property changes,
 * regardless of its value.
 */
final class OrderRefreshCallback extends Observable.OnPropertyChangedCallback {
    final OrderFragment fragment;

    OrderRefreshCallback(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        ((RecyclerRefreshBinding) fragment.binding).refreshLayout.finishRefreshing();
    }
}
