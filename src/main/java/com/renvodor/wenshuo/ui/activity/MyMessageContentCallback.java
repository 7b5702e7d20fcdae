/*
 * Property-change callback that switches the message screen's vLoading view to its content state
 * on every notification. The property id and the observable are ignored.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Description: MyMessageContentCallback
 */
final class MyMessageContentCallback extends Observable.OnPropertyChangedCallback {
    private final MyMessageActivity activity;

    MyMessageContentCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        activity.vLoading.showContent();
    }
}
