/*
 * Shows the download-record fragment's content view whenever the observed property changes,
 * regardless of the property's new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class DownloadRecordContentCallback extends Observable.OnPropertyChangedCallback {
    final DownloadRecordFragment fragment;

    DownloadRecordContentCallback(DownloadRecordFragment downloadRecordFragment) {
        this.fragment = downloadRecordFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showContent();
    }
}
