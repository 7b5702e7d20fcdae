/*
 * Holds one CourseMoreListActivity for its whole life.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Retry handler that reloads the more-courses list.
 */
final class MoreListRetryListener implements View.OnClickListener {
   final CourseMoreListActivity activity;

   MoreListRetryListener(CourseMoreListActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // The view model is read from the activity at click time, not when the listener is created.
      this.activity.viewModel.loadCourses();
   }
}
