/*
 * Property-change callback that switches the search screen's vLoading view to its error state on
 * every notification, ignoring which property fired.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Description: SearchErrorCallback
 */
final class SearchErrorCallback extends Observable.OnPropertyChangedCallback {
    private final SearchActivity activity;

    SearchErrorCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.vLoading.showError();
    }
}
