/*
 * Retry handler for the course catalogue's error view that requests the course videos again
 * through the view model.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.view.View;

final class CourseDetailCataRetryClickListener implements View.OnClickListener {
    final CourseDetailCataFragment fragment;

    CourseDetailCataRetryClickListener(CourseDetailCataFragment courseDetailCataFragment) {
        this.fragment = courseDetailCataFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.loadCourseVideos();
    }
}
