/*
 * Property-change callback that switches the news list's vLoading view to its content state on
 * every notification, ignoring which property fired.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Description: NewsListContentCallback
 */
final class NewsListContentCallback extends Observable.OnPropertyChangedCallback {
    private final NewsListActivity activity;

    NewsListContentCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.vLoading.showContent();
    }
}
