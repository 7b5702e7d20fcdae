package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.viewmodel.CourseDetailViewModel;

/**
 * Reloads the course detail, for example after an error.
 */
final class CourseDetailActionClickListener implements View.OnClickListener {
   final CourseDetailActivity activity;

   CourseDetailActionClickListener(CourseDetailActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      ((CourseDetailViewModel)this.activity.viewModel).loadDetail();
   }
}
