/*
 * Fills the questions popup list: each row shows a course title, coloured by whether that course
 * is marked as selected.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.entity.QuestionsInfoEntity;

import java.util.List;

public final class QuestionsPopupAdapter extends BaseListAdapter {

    public QuestionsPopupAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object item) {
        TextView textView = holder.getTextView(R.id.tv_item);
        // Items of any other type leave the row's text and colour as they were.
        if(item instanceof QuestionsInfoEntity.CourseListBean) {
            QuestionsInfoEntity.CourseListBean course = (QuestionsInfoEntity.CourseListBean)item;
            textView.setText(course.getTitle());
            // The colour is set in both branches, so a recycled row never keeps the previous
            // course's highlight.
            if(course.isSelect()) {
                textView.setTextColor(Color.parseColor("#FF5050"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_popup_questions;
    }
}
