package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

import com.renvodor.wenshuo.databinding.ActivityCourseDetailBinding;

/**
 * Runs when the detail has loaded. It makes the content layout visible (0 is View.VISIBLE) and
 * then shows the content state.
 */
final class CourseDetailContentCallback extends Observable.OnPropertyChangedCallback {
   final CourseDetailActivity activity;

   CourseDetailContentCallback(CourseDetailActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      ((ActivityCourseDetailBinding)this.activity.binding).contentLayout.setVisibility(0);
      this.activity.vLoading.showContent();
   }
}
