/*
 * Fills each content row from the shared base adapter, which inflates item_course_content and
 * passes clicks on.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Context;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.entity.CourseDetailEntity;

import java.util.List;

/**
 * Course intro content rows: each shows a content item's title and description.
 */
public final class CourseContentAdapter extends BaseListAdapter {

    public CourseContentAdapter(Context context, List<CourseDetailEntity.ContentBean> list) {
        super(context, list);
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object item) {
        // The list must hold only ContentBean items; any other element throws ClassCastException
        // here.
        CourseDetailEntity.ContentBean content = (CourseDetailEntity.ContentBean) item;
        holder.getTextView(R.id.tv_title).setText(content.getTitle());
        holder.getTextView(R.id.tv_desc).setText(content.getDescribe());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_course_content;
    }
}
