/*
 * Draws a rounded track with a round knob and flips its on/off state whenever a touch ends. The
 * toggle happens inside performClick, so the state has already changed when super.performClick
 * runs any OnClickListener.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关：圆角轨道加圆形滑块，点一下切换开/关，再交给 OnClickListener。
 */
public class SwitchView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 48x28 dp when the parent leaves the size open.
        setMeasuredDimension(resolveSize(dpToPx(48), widthMeasureSpec), resolveSize(dpToPx(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        mRect.set(0, 0, getWidth(), height);
        mPaint.setColor(mOpened ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        //滑块，开时在右边
        float inset = dpToPx(2);
        mPaint.setColor(Color.WHITE);
        // The knob centre sits one radius in from either end and shrinks by 2dp so a rim of track
        // shows. At density 1 with height 28, the track radius is 14, the knob radius is 12, and
        // the centre is at 14 or width-14.
        canvas.drawCircle(mOpened ? getWidth() - radius : radius, radius, radius - inset, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every ACTION_UP counts as a click. Returning true for all events keeps the gesture
        // coming to this view, so the UP arrives.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // The state flips here rather than in onTouchEvent, so programmatic and accessibility
        // clicks toggle too.
        setOpened(!mOpened);
        return super.performClick();
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
