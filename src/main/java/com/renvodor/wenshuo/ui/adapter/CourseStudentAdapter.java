/*
 * Binds one student per row of item_course_student, loading the avatar with Glide and setting the
 * nickname text.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.entity.CourseDetailEntity;

import java.util.List;

/**
 * Horizontal row of the course's students: avatar and nickname.
 */
public final class CourseStudentAdapter extends BaseListAdapter {

    public CourseStudentAdapter(Context context, List<CourseDetailEntity.StudentBean> list) {
        super(context, list);
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object item) {
        // The list must hold only StudentBean items, or this cast throws.
        CourseDetailEntity.StudentBean student = (CourseDetailEntity.StudentBean) item;
        // The request is tied to the row's context, and wd_header stays in place until the face
        // image arrives.
        Glide.with(holder.itemView.getContext())
                .load(student.getFace())
                .apply(new RequestOptions().placeholder(R.mipmap.wd_header))
                .into(holder.getImageView(R.id.iv_header));
        holder.getTextView(R.id.tv_name).setText(student.getNickname());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_course_student;
    }
}
