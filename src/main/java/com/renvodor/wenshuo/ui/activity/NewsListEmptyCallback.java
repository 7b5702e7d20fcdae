/*
 * Property-change callback that switches the news list's vLoading view to its empty state on every
 * notification, ignoring which property fired.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Description: NewsListEmptyCallback
 */
final class NewsListEmptyCallback extends Observable.OnPropertyChangedCallback {
    private final NewsListActivity activity;

    NewsListEmptyCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.vLoading.showEmpty();
    }
}
