/*
 * Shows the download list content and dismisses the blocking loading dialog once the video list
 * has loaded.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class SelectDownloadContentCallback extends Observable.OnPropertyChangedCallback {
   final SelectDownloadActivity activity;

   SelectDownloadContentCallback(SelectDownloadActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      this.activity.vLoading.showContent();
      // The dialog opened by the load click listener is also closed on the empty and error paths,
      // so it does not stay on screen.
      this.activity.loadingViewUtil.stopDialog();
   }
}
