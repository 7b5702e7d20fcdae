/*
 * Lays out a list row with the first child spanning the row and the other children lined up past
 * its right edge, then scrolls the whole view left to reveal them. Both touch methods share the
 * down and last positions and the dragging flag. A drag follows the finger within 0..mMenuWidth, a
 * figure that onMeasure recomputes. On release, smoothScrollTo starts the Scroller and
 * computeScroll steps it frame by frame to fully open or fully closed.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单行：第一个子 view 是内容，占满整行；其余子 view 是菜单按钮，排在内容右边。
 * 向左滑动露出菜单，松手后按滑过的距离展开或收起；展开时点内容区只收起菜单。
 */
public class SwipeMenuView extends ViewGroup {
    private final Scroller mScroller;
    private final int mTouchSlop;
    //菜单总宽度，即最大滑动距离
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content must be the first child. The height of every menu button follows the height
        // the content measures to.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // The sum is reset on each measure pass so repeated passes don't pile up menu widths.
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            //菜单与内容同高
            measureChild(menu, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 内容宽度取整行
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // A drag starts only on a move past the slop that is more horizontal than
                // vertical, so vertical scrolling stays with the parent. Disallowing interception
                // then keeps the parent from taking the rest of the gesture.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单展开时点内容区：收起，不把点击交给内容
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothScrollTo(0);
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Events reach this method directly when no child took the down event. That path
                // starts a drag on horizontal distance alone.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Moving the finger left lowers x and raises the scroll. A 30 px leftward move
                    // from scroll 100 gives 130, and the result is clamped to 0..mMenuWidth.
                    int x = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, mMenuWidth)), 0);
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 没滑动、点在内容区：收起
                boolean tapContent = !mDragging && ev.getX() < getWidth() - getScrollX();
                mDragging = false;
                // With mMenuWidth 360, a release at scroll 200 settles open at 360 and a release
                // at 150 closes to 0. A tap on the content always closes the menu.
                smoothScrollTo(!tapContent && getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                break;
            default:
                break;
        }
        return true;
    }

    private void smoothScrollTo(int x) {
        // startScroll takes a distance, not a target, so the distance is measured from the current
        // scroll. The invalidate leads to computeScroll.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's next position and invalidates again until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 列表复用这一行时从收起状态开始
        mScroller.abortAnimation();
        // The animation is aborted before this reset so a later computeScroll cannot move the row
        // away from 0.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
