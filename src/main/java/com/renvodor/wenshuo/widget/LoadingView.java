/*
 * Draws a spinning loading indicator made of concentric arcs, with one ring for each color parsed
 * at construction. Each ring is inset from the one before it. Attributes, or defaults when there
 * are none, set the colors, speed, sweep angle and stroke width. onMeasure picks a square size
 * from the ring count and sets the gap between rings. start() runs a background loop that adds 8
 * ms to mCircleTime on each step and posts a redraw. onDraw turns that time into a start angle for
 * each ring, and stop() clears the flag so the loop ends.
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

import java.lang.ref.WeakReference;

public class LoadingView extends View {

    //颜色分隔符
    private static final String COLOR_SPLIT = "_";
    //默认转动速度为360度/s
    private static final int DEFAULT_CIRCLE_SPEED = 360;
    //默认扫描角度为90度
    private static final float DEFAULT_SWEEP_ANGLE = 90f;
    //画笔线宽
    private final float DEFAULT_STROKE_WIDTH = 6;

    //默认颜色
    private final String DEFAULT_COLORS = "#F06262" + COLOR_SPLIT + "#F06262";
    //起始角度
    private static final float START_ANGLE = 90f;

    //刷新周期
    private static final long REFRESH_DURATION = 8;
    //颜色组
    private int[] mLayerColors;
    //画笔
    private Paint mArcPaint;
    //矩形
    private RectF mOval;
    //扫描角度
    private float mSweepAngle;
     //线框
    private float mStrokeWidth;
    //转动速度
    private int mCircleSpeed;
    //是否正在动画
    volatile boolean mIsCircling = false;
    //已转动时长
    long mCircleTime;
    //转动线程
    private Thread mThread;
    //间距
    private float mIntervalWidth;
    /**
     * Holds the construction context only weakly. initView reads it right after creating it, while
     * the context parameter still holds a strong reference.
     */
    private WeakReference<Context> contextWeak;

    public LoadingView(Context context) {
        super(context);
        initView(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        contextWeak = new WeakReference<>(context);
        if (attrs != null) {
            // The typed array must be recycled after every attribute has been read.
            TypedArray typedArray = contextWeak.get().obtainStyledAttributes(attrs, R.styleable.LoadingView);
            //颜色设置
            String circleColorsString = typedArray.getString(R.styleable.LoadingView_lv_circle_colors);
            // An empty or missing color string falls back to the defaults.
            parseStringToLayerColors(TextUtils.isEmpty(circleColorsString) ? DEFAULT_COLORS : circleColorsString);
            //扫描速度
            mCircleSpeed = typedArray.getInt(R.styleable.LoadingView_lv_circle_speed, DEFAULT_CIRCLE_SPEED);
            //扫描角度范围
            mSweepAngle = typedArray.getFloat(R.styleable.LoadingView_lv_sweep_angle, DEFAULT_SWEEP_ANGLE);
            // The sweep must lie strictly between 0 and 360: 90 passes, while 0 or 360 throws, so
            // each arc is always a partial ring.
            if (mSweepAngle <= 0 || mSweepAngle >= 360) {
                throw new IllegalArgumentException("sweep angle out of bound");
            }
            //画笔宽度
            mStrokeWidth = typedArray.getFloat(R.styleable.LoadingView_lv_stroke_width, dpToPx(context, DEFAULT_STROKE_WIDTH));

            typedArray.recycle();
        } else {
            // Without attributes, two copies of one color give two rings, turning at 360 degrees
            // per second with a 90 degree sweep and a 6 dp stroke converted to pixels.
            parseStringToLayerColors(DEFAULT_COLORS);
            mCircleSpeed = DEFAULT_CIRCLE_SPEED;
            mSweepAngle = DEFAULT_SWEEP_ANGLE;
            mStrokeWidth = dpToPx(context, DEFAULT_STROKE_WIDTH);

        }

    }


    /**
     * 设置颜色组
     *
     * @param colors 颜色组, 用分割符"_"分割
     */
    private void parseStringToLayerColors(String colors) {
        // The string "#F06262_#F06262" splits into two entries, so mLayerColors gets two entries
        // and two rings are drawn; any entry that parseColor rejects aborts the whole parse.
        String[] colorArray = colors.split(COLOR_SPLIT);
        mLayerColors = new int[colorArray.length];
        for (int i = 0; i < colorArray.length; i++) {
            try {
                mLayerColors[i] = Color.parseColor(colorArray[i]);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("circle_colors can not be parsed | " + e.getLocalizedMessage());
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mLayerColors.length; i++) {
            // The start angle is 90 ± speed * ms / 1000. At 360 degrees per second after 500 ms,
            // layer 0 starts at 270 and every other layer starts at -90, so they turn in opposite
            // directions.
            drawArc(canvas, i, i == 0 ? START_ANGLE + (mCircleSpeed * mCircleTime * 0.001f) : START_ANGLE - (mCircleSpeed * mCircleTime * 0.001f));
        }
    }

    /**
     * 开始转动
     */
    public void start() {
        // The flag is set before the thread starts, so the loop's first check sees true.
        mIsCircling = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Time restarts at zero on each start(), so the rings begin from START_ANGLE.
                mCircleTime = 0;
                while (mIsCircling) {
                    invalidateWrap();
                    // Time advances by a fixed 8 ms per iteration, whatever the real sleep took,
                    // so the angle follows the loop count rather than the wall clock.
                    mCircleTime += REFRESH_DURATION;
                    SystemClock.sleep(REFRESH_DURATION);
                }
            }
        });
        mThread.start();
    }

    /**
     * 停止转动
     */
    public void stop() {
        // The volatile flag makes the loop exit at its next check.
        mIsCircling = false;
        mCircleTime = 0;
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    /**
     * 是否正在转动
     */
    public boolean isCircling() {
        return mIsCircling;
    }

    /**
     * 兼容不同API版本的刷新
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void invalidateWrap() {
        // postInvalidateOnAnimation, from API 16, schedules the redraw for the next display frame;
        // both calls may be made off the UI thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        } else {
            postInvalidate();
        }
    }


    /**
     * 画扫描线
     *
     * @param canvas     画布
     * @param layerIndex 当前图层
     * @param startAngle 当前扫描线的起始角度
     */
    private void drawArc(Canvas canvas, int layerIndex, float startAngle) {
        Paint paint = checkArcPaint(layerIndex);
        RectF oval = checkRectF(layerIndex);
        // Even layers sweep clockwise from their start angle and odd layers sweep
        // counter-clockwise.
        if (layerIndex % 2 == 0) {
            canvas.drawArc(oval, startAngle, mSweepAngle, false, paint);
        } else {
            canvas.drawArc(oval, startAngle, -mSweepAngle, false, paint);
        }
    }


    /**
     * 创建或复用画笔
     */
    private Paint checkArcPaint(int layerIndex) {
        // One Paint is reused and reset for every layer, so color, style, width and anti-aliasing
        // must be set again on each draw.
        if (mArcPaint == null) {
            mArcPaint = new Paint();
        } else {
            mArcPaint.reset();
        }
        mArcPaint.setColor(mLayerColors[layerIndex]);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mStrokeWidth);
        mArcPaint.setAntiAlias(true);
        return mArcPaint;
    }


    /**
     * 复用或创建矩形框
     *
     * @param layerIndex 当前层级
     * @return 矩形框
     */
    private RectF checkRectF(int layerIndex) {
        if (mOval == null) {
            mOval = new RectF();
        }
        // Layer i is inset by i * (stroke + gap) plus half a stroke, so the stroke stays inside
        // the view. With stroke 6 and gap 0.6, layer 1 starts at 9.6, and on a 100 px view it
        // spans 9.6 to 90.4.
        float startPos = layerIndex * (mStrokeWidth + mIntervalWidth) + mStrokeWidth / 2;
        float endPos = getMinLength() - startPos;
        mOval.set(startPos, startPos, endPos, endPos);
        return mOval;
    }


    /**
     * 获取最小长度
     *
     * @return 最小长度
     */
    private int getMinLength() {
        // The shorter side is used so the oval stays a circle anchored at the top-left.
        return Math.min(getWidth(), getHeight());

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For two layers and an 18 px stroke: min = 18*4*2 + 18 = 162 and max = 18*8*2 + 18 = 306.
        int minSize = (int) (mStrokeWidth * 4F * mLayerColors.length + mStrokeWidth);
        int maxSize = (int) (mStrokeWidth * 8F * mLayerColors.length + mStrokeWidth);
        // Only the width spec is read, and the result is used for both dimensions, so the view is
        // square.
        int size = measureSize(widthMeasureSpec, maxSize, minSize);
        //确定画笔线粗将影响间距长度
        calculateIntervalWidth();
        setMeasuredDimension(size, size);
    }

    private void calculateIntervalWidth() {
        // For any positive stroke, one tenth is smaller than double, so the gap is stroke / 10,
        // e.g. 0.6 for a 6 px stroke.
        mIntervalWidth = Math.min(mStrokeWidth / 10f, mStrokeWidth * 2f);
    }


    /**
     * 测量长度
     *
     * @param maxSize          最大长度
     * @param minSize          最小长度
     */
    private static int measureSize(int widthMeasureSpec, int maxSize, int minSize) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int size;
        // EXACTLY takes the parent's size, AT_MOST caps maxSize at the parent's limit, and
        // UNSPECIFIED takes maxSize.
        if (specMode == MeasureSpec.EXACTLY) {
            size = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            size = Math.min(maxSize, specSize);
        } else {
            size = maxSize;
        }

        // The floor applies last, so minSize wins even over an EXACTLY or AT_MOST size that is
        // smaller.
        size = Math.max(size, minSize);
        return size;
    }

    /**
     * dp转换px
     */
    private int dpToPx(Context context, float dp) {
        // The result is truncated to an int: 6 dp at density 3 gives 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

}
