/*
 * Property-change callback that switches the search screen's vLoading view to its empty state on
 * every notification, ignoring which property fired.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Description: SearchEmptyCallback
 */
final class SearchEmptyCallback extends Observable.OnPropertyChangedCallback {
    private final SearchActivity activity;

    SearchEmptyCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.vLoading.showEmpty();
    }
}
