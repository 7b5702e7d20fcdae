package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

import com.renvodor.wenshuo.databinding.ActivityRefreshRecyclerBinding;
import com.renvodor.wenshuo.viewmodel.CourseListViewModel;

/**
 * Ends the pull-to-refresh or load-more indicator once a load finishes.
 */
final class CourseListLoadFinishCallback extends Observable.OnPropertyChangedCallback {
   final CourseListActivity activity;

   CourseListLoadFinishCallback(CourseListActivity activity) {
      this.activity = activity;
   }

   public final void onPropertyChanged(Observable observable, int propertyId) {
      // Page 1 means a refresh. Any later page means load-more, so the matching indicator is
      // stopped.
      if (((CourseListViewModel)this.activity.viewModel).page == 1) {
         ((ActivityRefreshRecyclerBinding)this.activity.binding).refreshLayout.finishRefreshing();
      } else {
         ((ActivityRefreshRecyclerBinding)this.activity.binding).refreshLayout.finishLoadmore();
      }

   }
}
