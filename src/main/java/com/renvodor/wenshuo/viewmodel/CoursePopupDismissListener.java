/*
 * This is the dismiss callback that CoursePopupAction installs on the course popup; onDismiss is
 * empty, so closing the popup runs nothing more.
 */
package com.renvodor.wenshuo.viewmodel;

import android.widget.PopupWindow;

final class CoursePopupDismissListener implements PopupWindow.OnDismissListener {
    final CoursePopupAction action;

    CoursePopupDismissListener(CoursePopupAction coursePopupAction) {
        action = coursePopupAction;
    }

    @Override
    public final void onDismiss() {

    }
}
