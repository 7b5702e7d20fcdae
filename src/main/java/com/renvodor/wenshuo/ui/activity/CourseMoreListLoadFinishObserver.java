package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Ends the pull-to-refresh or load-more indicator of the more-courses list once a load finishes.
 */
final class CourseMoreListLoadFinishObserver extends Observable.OnPropertyChangedCallback {
   final CourseMoreListActivity activity;

   CourseMoreListLoadFinishObserver(CourseMoreListActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs on any change of the observed property, whatever propertyId says, and each call ends
    * exactly one of the two indicators.
    */
   public final void onPropertyChanged(Observable observable, int propertyId) {
      // Page 1 means a refresh, any later page a load-more.
      if (this.activity.viewModel.page == 1) {
         this.activity.binding.refreshLayout.finishRefreshing();
      } else {
         this.activity.binding.refreshLayout.finishLoadmore();
      }
   }
}
