/*
 * Starts sharing from the course detail toolbar, but only after the course detail has loaded.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.widget.MyToolbar;

final class CourseDetailShareClickListener implements MyToolbar.onShareClickListener {
   final CourseDetailActivity activity;

   CourseDetailShareClickListener(CourseDetailActivity activity) {
      this.activity = activity;
   }

   public final void onShareClick() {
      // Both checks are needed because startShare depends on detail data that arrives with the
      // network response.
      if (this.activity.mEntity != null && this.activity.mEntity.getDetail() != null) {
         this.activity.startShare();
      }
   }
}
