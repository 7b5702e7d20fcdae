/*
 * Ends whichever refresh gesture is running on the course list once a page load finishes.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class CourseListLoadFinishCallback extends Observable.OnPropertyChangedCallback {
   final CourseListActivity activity;

   CourseListLoadFinishCallback(CourseListActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      // Page 1 means a pull-to-refresh, so that spinner stops. For example, page 3 came from
      // load-more and stops the footer instead.
      if (this.activity.viewModel.page == 1) {
         this.activity.binding.refreshLayout.finishRefreshing();
      } else {
         this.activity.binding.refreshLayout.finishLoadmore();
      }

   }
}
