/*
 * Shows the error state for the download selection list and closes the loading dialog that the
 * load click opened.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class SelectDownloadErrorCallback extends Observable.OnPropertyChangedCallback {
   final SelectDownloadActivity activity;

   SelectDownloadErrorCallback(SelectDownloadActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      this.activity.vLoading.showError();
      this.activity.loadingViewUtil.stopDialog();
   }
}
