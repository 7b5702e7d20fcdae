package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

/**
 * Shows the home error view whenever the observed flag changes; the value is ignored.
 */
final class HomeErrorCallback extends Observable.OnPropertyChangedCallback {
    final HomeFragment fragment;

    HomeErrorCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        // Any change to the flag, true or false, switches the loading view to its error state.
        fragment.vLoading.showError();
    }
}
