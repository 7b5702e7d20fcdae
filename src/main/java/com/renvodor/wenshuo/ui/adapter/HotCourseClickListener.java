/*
 * Opens course details when a hot course is tapped, sending along its id and title.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.entity.IndexEntity;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

final class HotCourseClickListener implements View.OnClickListener {
    final HomeCourseItemAdapter adapter;
    final IndexEntity.HotCoursesListBean course;

    HotCourseClickListener(HomeCourseItemAdapter adapter, IndexEntity.HotCoursesListBean course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        // Takes its context from the tapped view. The extras sit in a nested Bundle under
        // "bundle", so the detail screen must read that Bundle and not the top-level extras.
        Intent intent = new Intent(view.getContext(), CourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", this.course.getId());
        bundle.putString("title", this.course.getTitle());
        intent.putExtra("bundle", bundle);
        view.getContext().startActivity(intent);
    }
}
