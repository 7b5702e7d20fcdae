/*
 * Draws a loading spinner of colored arcs that turn around a shared oval while their length swings
 * up and down. initView takes colors and stroke width from XML attributes or defaults, and
 * onSizeChanged fixes the oval. start() runs a background loop that advances mCircleTime and posts
 * redraws. Each onDraw turns mCircleTime into a rotation angle and steps the arc length by one
 * degree, and stop() resets both.
 */
package com.renvodor.wenshuo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.utils.Utils;

import java.lang.ref.WeakReference;

public class RotateView extends View {
    private WeakReference<Context> contextWeak;
    private static final int DEFAULT_ARC = 150;//默认显示弧长
    private static final float DEFAULT_STROKE_WIDTH = 6.0F;//默认环的宽度
    private final String DEFAULT_COLORS = "#f06364_#65b6ef";
    private static final int DEFAULT_SPEED_OF_DEGREE = 450;//转速
    private static final int DEFAULT_LEFT_START_ANGLE = 105;
    private static final int DEFAULT_RIGHT_START_ANGLE = 285;
    /**
     * Sleep between frames in ms; start() also adds it to mCircleTime per frame.
     */
    private static final long REFRESH_DURATION = 8L;
    private static final String COLOR_SPLIT = "_";//多个颜色以_分开
    private Paint mPaint;
    private RectF loadingRectF;//绘制的矩形
    private boolean changeBigger = true;//弧长是否在增大
    /**
     * Written by stop() on the caller's thread and read by the start() loop, which runs while it
     * is true.
     */
    boolean isStart = false;
    private int stroke_width;
    private int[] mLayerColors;
    private String colors;//"#f06364_#65b6ef"
    /**
     * Counted time in ms, advanced by a fixed 8 per frame rather than read from a clock.
     */
    long mCircleTime;
    private float arc;
    private Thread mThread;

    public RotateView(Context context) {
        super(context);
        initView(context, null);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    /**
     * Sets stroke_width before the Paint is built, since the paint takes its width from it; an
     * empty or missing rv_colors falls back to the two default colors.
     */
    private void initView(Context context, AttributeSet attrs) {
        contextWeak = new WeakReference<>(context);
        if (attrs != null) {
            TypedArray array = contextWeak.get().obtainStyledAttributes(attrs, R.styleable.RotateView);
            this.colors = array.getString(R.styleable.RotateView_rv_colors);
            if (TextUtils.isEmpty(this.colors)) this.colors = this.DEFAULT_COLORS;
            parseStringToLayerColors(this.colors);
            this.stroke_width = array.getDimensionPixelSize(R.styleable.RotateView_rv_stroke_width, dpToPx(Utils.getApp(), DEFAULT_STROKE_WIDTH));
            array.recycle();
        } else {
            parseStringToLayerColors(this.DEFAULT_COLORS);
            this.stroke_width = this.dpToPx(Utils.getApp(), DEFAULT_STROKE_WIDTH);
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke_width);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.arc = DEFAULT_ARC;
        // Insets the oval by twice the stroke width on each side so the round caps stay inside;
        // for w = 100 and a 12 px stroke it spans 24 to 76.
        loadingRectF = new RectF(stroke_width * 2, stroke_width * 2, w - stroke_width * 2, h - stroke_width * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first color starts at 105 degrees and every later one at 285, so two colors sit
        // opposite each other; all turn 450 degrees per second of mCircleTime, 3.6 per 8 ms frame.
        for (int i = 0; i < this.mLayerColors.length; i++) {
            if (i == 0) {
                mPaint.setColor(mLayerColors[i]);
                canvas.drawArc(loadingRectF, (DEFAULT_LEFT_START_ANGLE + ((DEFAULT_SPEED_OF_DEGREE * mCircleTime) * 0.001f)), this.arc, false, mPaint);
            } else {
                mPaint.setColor(mLayerColors[i]);
                canvas.drawArc(loadingRectF, (DEFAULT_RIGHT_START_ANGLE + ((DEFAULT_SPEED_OF_DEGREE * mCircleTime) * 0.001f)), this.arc, false, mPaint);
            }
        }
        // Trace from 150: the first draw flips to shrinking and steps to 149; at 2 it flips back
        // and grows to 3, so drawn lengths stay within 2 to 150.
        if (this.arc >= DEFAULT_ARC || this.arc <= 2) {
            this.changeBigger = !this.changeBigger;//到达边界时反转增减方向
        }

        if (this.changeBigger) {//changeBigger是true
            if (this.arc < DEFAULT_ARC) {//弧长增大
                this.arc += 1;
            }
        } else {
            if (this.arc > 1)
                this.arc -= 1;
        }
    }




    public void start() {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                isStart = true;
                mCircleTime = 0;
                // Ends on its own after 20000 ms of counted time, about 2500 frames.
                while (isStart && mCircleTime < 20000) {
                    mCircleTime += REFRESH_DURATION;
                    invalidateWrap();//刷新UI
                    SystemClock.sleep(REFRESH_DURATION);
                }
            }
        });
        mThread.start();
    }

    public void stop() {
        isStart = false;
        mCircleTime = 0;
        this.arc = DEFAULT_ARC;
        if (mThread != null) {
            // SystemClock.sleep ignores interrupts, so the loop ends by seeing isStart false at
            // its next check.
            mThread.interrupt();
        }
    }

    public boolean isStart() {
        return this.isStart;
    }
    private void parseStringToLayerColors(String data) {
        // Each "_"-separated part must be accepted by Color.parseColor; a bad part is rethrown
        // with its original message.
        String[] split = data.split(COLOR_SPLIT);
        mLayerColors = new int[split.length];
        try {
            for (int i = 0; i < split.length; i++) {
                mLayerColors[i] = Color.parseColor(split[i]);
            }
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("circle_colors can not be parsed | " + e.getLocalizedMessage());
        }
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void invalidateWrap() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//16
            postInvalidateOnAnimation();
        } else {
            postInvalidate();
        }
    }
    public int dpToPx(Context context,float dp) {
        // Scales by display density, e.g. 6 dp at density 2 gives 12 px, with the fraction dropped
        // by the cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, context.getResources().getDisplayMetrics());
    }
}
