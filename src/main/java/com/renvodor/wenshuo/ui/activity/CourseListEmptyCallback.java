/*
 * Shows the course list's empty state when the observed property fires, for any property id.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class CourseListEmptyCallback extends Observable.OnPropertyChangedCallback {
   final CourseListActivity activity;

   CourseListEmptyCallback(CourseListActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      this.activity.vLoading.showEmpty();
   }
}
