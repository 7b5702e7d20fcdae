package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

/**
 * Shows the home empty view whenever the observed flag changes; the value is ignored.
 */
final class HomeEmptyCallback extends Observable.OnPropertyChangedCallback {
    final HomeFragment fragment;

    HomeEmptyCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        // Any change to the flag, true or false, switches the loading view to its empty state.
        fragment.vLoading.showEmpty();
    }
}
