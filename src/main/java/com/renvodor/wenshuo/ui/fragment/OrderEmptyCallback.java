/*
 * Shows the Order fragment's empty view whenever the observed property changes, whatever its new
 * value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class OrderEmptyCallback extends Observable.OnPropertyChangedCallback {
    final OrderFragment fragment;

    OrderEmptyCallback(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showEmpty();
    }
}
