package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;
import android.view.View;

/**
 * Runs when the detail has loaded. It makes the content layout visible and then shows the
 * content state.
 */
final class CourseDetailContentCallback extends Observable.OnPropertyChangedCallback {
   final CourseDetailActivity activity;

   CourseDetailContentCallback(CourseDetailActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      this.activity.binding.contentLayout.setVisibility(View.VISIBLE);
      this.activity.vLoading.showContent();
   }
}
