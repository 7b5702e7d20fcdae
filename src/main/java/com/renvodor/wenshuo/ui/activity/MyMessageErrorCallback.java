/*
 * Property-change callback that switches the message screen's vLoading view to its error state on
 * every notification, ignoring which property fired.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Description: MyMessageErrorCallback
 */
final class MyMessageErrorCallback extends Observable.OnPropertyChangedCallback {
    private final MyMessageActivity activity;

    MyMessageErrorCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.vLoading.showError();
    }
}
