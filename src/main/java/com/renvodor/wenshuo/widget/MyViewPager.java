/*
 * Sizes a ViewPager to the natural height of one child rather than a fixed height. onMeasure
 * records each child's height by child index, and resetHeight chooses the index and pushes that
 * height into the layout params, reading from the latest measure pass.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class MyViewPager extends ViewPager {

    /**
     * Child index to height measured with no height limit, refilled on every measure.
     */
    private Map<Integer, Integer> map = new HashMap<>();
    private int currentPosition = 0;
    private ViewGroup.MarginLayoutParams  params ;

    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View mchildAt = getChildAt(i);
            mchildAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = mchildAt.getMeasuredHeight();
            map.put(i, height);
        }

        int height = 0;
        // With no entry, e.g. before any child is attached, the height stays 0.
        if (map.get(currentPosition) != null) height = map.get(currentPosition);
        int heightSpecs = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpecs);

    }

    public void resetHeight(int currentPosition) {
        this.currentPosition = currentPosition;
        params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, map.get(currentPosition));
        } else {
            params.height = map.get(currentPosition);
        }
        // Setting layout params requests a new layout, so onMeasure runs again with the new
        // currentPosition.
        setLayoutParams(params);
    }

}
