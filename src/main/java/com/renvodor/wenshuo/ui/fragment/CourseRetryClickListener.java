/*
 * Retry handler for the Course screen's error view that reloads the course categories.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.view.View;

final class CourseRetryClickListener implements View.OnClickListener {
    final CourseFragment fragment;

    CourseRetryClickListener(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.loadCategories();
    }
}
