/*
 * Shows the Order fragment's content view whenever the observed view-model property changes,
 * whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class OrderContentCallback extends Observable.OnPropertyChangedCallback {
    final OrderFragment fragment;

    OrderContentCallback(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showContent();
    }
}
