package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

import com.renvodor.wenshuo.databinding.RefreshListBinding;

/**
 * Ends the home pull-to-refresh spinner on any change of the watched property, whatever its value.
 */
final class HomeRefreshCallback extends Observable.OnPropertyChangedCallback {
    final HomeFragment fragment;

    HomeRefreshCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        ((RefreshListBinding) fragment.binding).refreshLayout.finishRefreshing();
    }
}
