/*
 * Stops the Home screen's pull-to-refresh animation each time the observed view-model property
 * changes, whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class HomeRefreshCallback extends Observable.OnPropertyChangedCallback {
    final HomeFragment fragment;

    HomeRefreshCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.binding.refreshLayout.finishRefreshing();
    }
}
