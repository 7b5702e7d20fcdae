/*
 * Property-change callback that switches the message screen's vLoading view to its empty state on
 * every notification, ignoring which property fired.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Description: MyMessageEmptyCallback
 */
final class MyMessageEmptyCallback extends Observable.OnPropertyChangedCallback {
    private final MyMessageActivity activity;

    MyMessageEmptyCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.vLoading.showEmpty();
    }
}
