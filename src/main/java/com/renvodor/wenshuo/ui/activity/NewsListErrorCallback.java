/*
 * Property-change callback that switches the news list's vLoading view to its error state on every
 * notification, ignoring which property fired.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Description: NewsListErrorCallback
 */
final class NewsListErrorCallback extends Observable.OnPropertyChangedCallback {
    private final NewsListActivity activity;

    NewsListErrorCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.vLoading.showError();
    }
}
