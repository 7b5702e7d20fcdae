/*
 * Reloads the course list through the view model when the retry view is clicked.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

final class CourseListRetryClickListener implements View.OnClickListener {
   final CourseListActivity activity;

   CourseListRetryClickListener(CourseListActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.viewModel.loadCourses();
   }
}
