/*
 * A vertical linear layout manager for the course intro list that turns off its vertical
 * scrolling.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

final class CourseDetailIntroLayoutManager extends LinearLayoutManager {
    final CourseDetailIntroFragment fragment;

    CourseDetailIntroLayoutManager(CourseDetailIntroFragment courseDetailIntroFragment, Context context) {
        super(context);
        this.fragment = courseDetailIntroFragment;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
