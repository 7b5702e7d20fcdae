/*
 * Shows AskCategoryEntity.DataBean titles as wrapping labels through the base layout. The clicked
 * label's index goes to the listener registered here. That index counts across every list appended
 * since the last replace.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.renvodor.wenshuo.entity.AskCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答分类标签，自动换行。
 */
public class LineBreakLayoutAsk extends BaseLineBreakLayout {
    private OnCertainButtonClickListener mListener;

    public LineBreakLayoutAsk(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param add true 追加，false 替换已有标签
     */
    public void setLables(List<AskCategoryEntity.DataBean> lables, boolean add) {
        List<String> texts = new ArrayList<>();
        for (AskCategoryEntity.DataBean lable : lables) {
            // Only titles reach the base layout, so the caller resolves the clicked index against
            // its own data.
            texts.add(lable.getTitle());
        }
        setLableTexts(texts, add);
    }

    public void setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        mListener = listener;
    }

    @Override
    void onLableClick(int position) {
        // Without a listener the click only moves the highlight.
        if (mListener != null) {
            mListener.onCertainButtonClick(position);
        }
    }

    public interface OnCertainButtonClickListener {
        void onCertainButtonClick(int position);
    }
}
