/*
 * Shows NewsCategoryEntity.DataBean titles as wrapping labels through the base layout. A label
 * click passes the label's index to the listener set here, and that index equals its position
 * across all lists passed in since the last replace.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.renvodor.wenshuo.entity.NewsCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻分类标签，自动换行。
 */
public class LineBreakLayout extends BaseLineBreakLayout {
    private OnCertainButtonClickListener mListener;

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param add true 追加，false 替换已有标签
     */
    public void setLables(List<NewsCategoryEntity.DataBean> lables, boolean add) {
        List<String> texts = new ArrayList<>();
        for (NewsCategoryEntity.DataBean lable : lables) {
            // Only the title is kept, so the caller maps the clicked index back to its own list.
            texts.add(lable.getTitle());
        }
        setLableTexts(texts, add);
    }

    public void setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        mListener = listener;
    }

    @Override
    void onLableClick(int position) {
        // A click with no listener set still changes the selection but reports nothing.
        if (mListener != null) {
            mListener.onCertainButtonClick(position);
        }
    }

    public interface OnCertainButtonClickListener {
        void onCertainButtonClick(int position);
    }
}
