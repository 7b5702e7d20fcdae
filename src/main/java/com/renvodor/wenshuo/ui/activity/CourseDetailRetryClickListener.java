/*
 * Reloads the course detail through the activity's view model when the retry view is clicked.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

final class CourseDetailRetryClickListener implements View.OnClickListener {
   final CourseDetailActivity activity;

   CourseDetailRetryClickListener(CourseDetailActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.viewModel.loadDetail();
   }
}
