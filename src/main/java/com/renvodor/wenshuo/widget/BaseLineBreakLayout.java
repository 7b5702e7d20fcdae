/*
 * Lays out text labels left to right, starting a new row when the next label would pass the right
 * padding edge, with the same gap between labels and between rows. Subclasses turn their data into
 * strings for setLableTexts. Clicking a label stores its index, recolors every label (the selected
 * one red with white text), and then calls onLableClick. onMeasure and onLayout apply the same
 * wrapping rule, so the measured height matches where the children end up.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 自动换行的标签按钮布局（LineBreakLayout 与 LineBreakLayoutAsk 共用）：一行放不下就换到下一行，
 * 点中的标签标为选中，并把它的下标交给子类的监听。
 */
abstract class BaseLineBreakLayout extends ViewGroup {
    //标签之间的水平、竖直间距
    private final int mSpace;
    //选中的下标，-1 表示没有选中
    private int mSelected = -1;

    BaseLineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once with the display metrics current at construction.
        mSpace = dpToPx(10);
    }

    /**
     * 子类点击回调
     */
    abstract void onLableClick(int position);

    /**
     * @param add true 追加到已有标签后面，false 先清空
     */
    void setLableTexts(List<String> texts, boolean add) {
        // Replacing resets the selection to none. Appending keeps it, because new labels get
        // indexes after the existing ones.
        if (!add) {
            removeAllViews();
            mSelected = -1;
        }
        for (String text : texts) {
            // The index is read before addView. With 3 labels present, the next one becomes index
            // 3, so indexes continue across appends.
            final int position = getChildCount();
            TextView lable = new TextView(getContext());
            lable.setText(text);
            lable.setTextSize(13);
            lable.setGravity(Gravity.CENTER);
            lable.setPadding(dpToPx(12), dpToPx(5), dpToPx(12), dpToPx(5));
            lable.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelected = position;
                    // Recoloring happens before the callback, so the listener runs with the new
                    // selection already shown.
                    refreshSelected();
                    onLableClick(position);
                }
            });
            // Plain ViewGroup.LayoutParams are enough, since measureChild only reads width and
            // height.
            addView(lable, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // This also gives newly added labels the unselected style, or keeps the current selection
        // highlighted.
        refreshSelected();
    }

    private void refreshSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView lable = (TextView) getChildAt(i);
            // Each label gets its own drawable, so setting one label's color cannot affect the
            // others.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dpToPx(14));
            background.setColor(i == mSelected ? Color.parseColor("#FF5050") : Color.parseColor("#F5F5F5"));
            lable.setBackground(background);
            lable.setTextColor(i == mSelected ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the width inside the padding. If the width spec carries size 0, every label
        // after the first wraps onto its own row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild uses the parent's spec minus padding, so a label is never measured
            // wider than the available width.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check keeps a label wider than the row on the current line, instead of
            // leaving an empty row above it. Example: width 300, labels 120 wide, gap 10. Labels
            // start at 0 and 130, and the third would end at 380, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                //换行
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            // The gap is added after every label, but it matters only when the next label's start
            // is checked.
            x += child.getMeasuredWidth() + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Example: two rows of 40 px labels with a 10 px gap give 40 + 10 + 40 = 90, plus the
        // vertical padding.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the spec's size, even for wrap_content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This walk follows onMeasure step by step, but uses the width that layout actually
        // assigned.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            // Offsets within the row are shifted by the left and top padding.
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dpToPx(float dp) {
        // The cast truncates. For example, 10 dp at density 2.625 is 26.25, which becomes 26 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
