/*
 * Retry handler for the course exercise error view that asks the view model to load the exercises
 * again.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.view.View;

final class CourseDetailExerRetryClickListener implements View.OnClickListener {
    final CourseDetailExerFragment fragment;

    CourseDetailExerRetryClickListener(CourseDetailExerFragment courseDetailExerFragment) {
        this.fragment = courseDetailExerFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.loadCourseExer();
    }
}
