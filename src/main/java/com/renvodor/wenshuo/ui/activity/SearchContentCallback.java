/*
 * Property-change callback that switches the search screen's vLoading view to its content state on
 * every notification, ignoring which property fired.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Description: SearchContentCallback
 */
final class SearchContentCallback extends Observable.OnPropertyChangedCallback {
    private final SearchActivity activity;

    SearchContentCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.vLoading.showContent();
    }
}
