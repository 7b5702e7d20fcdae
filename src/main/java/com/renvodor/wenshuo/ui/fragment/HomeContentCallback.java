package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

/**
 * Shows the home content view whenever the observed flag changes; the value is ignored.
 */
final class HomeContentCallback extends Observable.OnPropertyChangedCallback {
    final HomeFragment fragment;

    HomeContentCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        // Any change to the flag, true or false, switches the loading view to its content state.
        fragment.vLoading.showContent();
    }
}
