/*
 * Draws five stars in a row, each painted first in the empty color and then, clipped to part of
 * its width, in the fill color, so a rating of 3.5 fills three stars and half of the fourth.
 * setRating clamps the value and asks for a redraw, and onDraw rebuilds the one shared star path
 * at the current size before painting every star from it.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 只读的五星评分条，按 rating（0~5，可带小数）把星星从左往右涂满。
 */
public class SimpleRatingBar extends View {
    private static final int NUM_STARS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        // The value is clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        mRating = Math.max(0, Math.min(rating, NUM_STARS));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dpToPx(12);
        // The preferred width fits five 12dp stars and four quarter-star gaps. At density 2 a star
        // is 24 px, so the width is 24*5 + 6*4 = 144 px and the height is 24 px.
        setMeasuredDimension(resolveSize(size * NUM_STARS + size / 4 * (NUM_STARS - 1), widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //星星边长取高度，间距为边长的 1/4，整体不超过宽度
        float size = Math.min(getHeight(), getWidth() / (NUM_STARS + (NUM_STARS - 1) / 4f));
        // The width is divided by 5 + 4/4 = 6 star widths. A 120x30 view gets stars of size 20
        // with gaps of 5, and the row takes exactly 120 px.
        float gap = size / 4;
        buildStar(size);
        for (int i = 0; i < NUM_STARS; i++) {
            canvas.save();
            canvas.translate(i * (size + gap), (getHeight() - size) / 2);
            mPaint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(mStar, mPaint);
            // Star i gets rating minus i, capped at 1. With rating 3.5, stars 0 to 2 get 1, star 3
            // gets 0.5, and star 4 gets -0.5 and stays empty.
            float fill = Math.min(1, mRating - i);
            if (fill > 0) {
                // The clip keeps only the left fraction of this star's fill. restore() removes the
                // clip before the next star is drawn.
                canvas.clipRect(0, 0, size * fill, size);
                mPaint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(mStar, mPaint);
            }
            canvas.restore();
        }
    }

    /**
     * 边长为 size 的正方形里的五角星
     */
    private void buildStar(float size) {
        mStar.reset();
        float r = size / 2;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // Even indices are outer points at radius r and odd indices are inner points at 0.4r.
            // Ten points 36 degrees apart, starting straight up at -90 degrees, trace the star
            // inside a size-by-size square.
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
