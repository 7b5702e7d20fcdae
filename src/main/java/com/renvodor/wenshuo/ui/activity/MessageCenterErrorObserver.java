package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Shows the error page for messages when the loadFailed flag changes.
 */
final class MessageCenterErrorObserver extends Observable.OnPropertyChangedCallback {

    final MessageCenterActivity activity;

    MessageCenterErrorObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showError();
    }
}
