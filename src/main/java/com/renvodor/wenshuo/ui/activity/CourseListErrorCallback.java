/*
 * Shows the course list's error state when the observed property fires, for any property id.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class CourseListErrorCallback extends Observable.OnPropertyChangedCallback {
   final CourseListActivity activity;

   CourseListErrorCallback(CourseListActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      this.activity.vLoading.showError();
   }
}
