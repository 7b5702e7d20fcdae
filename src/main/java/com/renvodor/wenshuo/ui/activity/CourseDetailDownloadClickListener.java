/*
 * Handles the toolbar's more button on the course detail screen. It opens the download flow only
 * for logged-in users who have bought the course.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.widget.MyToolbar;

final class CourseDetailDownloadClickListener implements MyToolbar.onMoreClickListener {
   final CourseDetailActivity activity;

   CourseDetailDownloadClickListener(CourseDetailActivity activity) {
      this.activity = activity;
   }

   public final void onMoreClick() {
      // The checkLogin result alone decides whether anything happens here; a false result ends the
      // click.
      if (this.activity.viewModel.checkLogin()) {
         // Before the detail has loaded, the click is silently ignored.
         if (this.activity.mEntity != null && this.activity.mEntity.getDetail() != null) {
            // An is_buy of 0 means the course is not bought, and any other value allows the
            // permission request.
            if (this.activity.mEntity.getDetail().getIs_buy() == 0) {
               ToastUtils.showLong("请您先购买该课程，才能进行下载");
            } else {
               this.activity.startPermissions();
            }
         }
      }
   }
}
