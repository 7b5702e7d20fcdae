package com.renvodor.wenshuo.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.ui.activity.CourseMoreListActivity;
import com.renvodor.wenshuo.ui.activity.NewsListActivity;

/**
 * Type 1 (精选课程) and 2 (最新课程) open the course list of that type, under "type" in the Bundle
 * "bundle"; type 3 (最新资讯) opens the news list.
 */
final class HomeTitleClickListener implements View.OnClickListener {
    final HomeTitleItemAdapter adapter;
    final int type;

    HomeTitleClickListener(HomeTitleItemAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Only 3 goes to news; every other value, including 1 and 2, opens a course list with that
        // type.
        if (this.type == 3) {
            view.getContext().startActivity(new Intent(view.getContext(), NewsListActivity.class));
            return;
        }
        Intent intent = new Intent(view.getContext(), CourseMoreListActivity.class);
        Bundle bundle = new Bundle();
        // The type is passed on unchanged, so the values CourseMoreListActivity reads must match
        // the section types of the home titles.
        bundle.putInt("type", this.type);
        intent.putExtra("bundle", bundle);
        view.getContext().startActivity(intent);
    }
}
