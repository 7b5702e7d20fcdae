/*
 * Closes the course detail screen when any item of its alert dialog is clicked. Both the item and
 * its position are ignored.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

final class CourseDetailDialogCloseListener implements OnItemClickListener {
   final CourseDetailActivity activity;

   CourseDetailDialogCloseListener(CourseDetailActivity activity) {
      this.activity = activity;
   }

   public final void onItemClick(Object item, int position) {
      this.activity.finish();
   }
}
