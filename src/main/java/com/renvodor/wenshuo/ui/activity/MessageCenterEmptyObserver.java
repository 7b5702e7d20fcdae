package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Shows the empty page for messages when the empty flag changes.
 */
final class MessageCenterEmptyObserver extends Observable.OnPropertyChangedCallback {

    final MessageCenterActivity activity;

    MessageCenterEmptyObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showEmpty();
    }
}
