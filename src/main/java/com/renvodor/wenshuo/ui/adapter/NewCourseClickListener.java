/*
 * Opens course details when a new course is tapped, with the same extras as the hot course
 * listener: "id" and "title" inside a Bundle under "bundle".
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.entity.IndexEntity;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

final class NewCourseClickListener implements View.OnClickListener {
    final HomeCourseItemAdapter adapter;
    final IndexEntity.NewCoursesListBean course;

    NewCourseClickListener(HomeCourseItemAdapter adapter, IndexEntity.NewCoursesListBean course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        // Uses the tapped view's context, so it needs no reference to an activity.
        Intent intent = new Intent(view.getContext(), CourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", this.course.getId());
        bundle.putString("title", this.course.getTitle());
        intent.putExtra("bundle", bundle);
        view.getContext().startActivity(intent);
    }
}
