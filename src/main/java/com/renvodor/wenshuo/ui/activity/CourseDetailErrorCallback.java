/*
 * Switches the course detail loading view to its error state whenever the observed property
 * changes, whatever the property id is.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class CourseDetailErrorCallback extends Observable.OnPropertyChangedCallback {
   final CourseDetailActivity activity;

   CourseDetailErrorCallback(CourseDetailActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      this.activity.vLoading.showError();
   }
}
