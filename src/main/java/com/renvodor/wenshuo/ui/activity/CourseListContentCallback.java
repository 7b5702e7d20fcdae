/*
 * Switches the course list loading view to its content state whenever the observed property
 * changes, regardless of the property id.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class CourseListContentCallback extends Observable.OnPropertyChangedCallback {
   final CourseListActivity activity;

   CourseListContentCallback(CourseListActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      this.activity.vLoading.showContent();
   }
}
