/*
 * Holds the Course fragment as the course-category listener given to the adapter; it adds no
 * behaviour of its own.
 */
package com.renvodor.wenshuo.ui.fragment;

import com.renvodor.wenshuo.ui.adapter.CourseCategoryListener;

final class CourseAdapterListener implements CourseCategoryListener {
    final CourseFragment fragment;

    CourseAdapterListener(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }
}
