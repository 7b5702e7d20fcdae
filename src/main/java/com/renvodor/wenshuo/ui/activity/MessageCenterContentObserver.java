/*
 * Data-binding callback registered on a view model property. Any change, whatever its new value,
 * switches the message center's loading layout to content.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Shows message content when the dataLoaded flag changes.
 */
final class MessageCenterContentObserver extends Observable.OnPropertyChangedCallback {

    final MessageCenterActivity activity;

    MessageCenterContentObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showContent();
    }
}
