/*
 * Vertical LinearLayout whose scrollY moves between 0 (header shown) and the header height (header
 * collapsed). onInterceptTouchEvent takes over vertical drags while the header can still move that
 * way. onTouchEvent scrolls by the finger's movement and starts a Scroller fling on release.
 * computeScroll advances the fling, and when an upward fling reaches the collapsed position it
 * passes the remaining speed to the inner RecyclerView through ScrollableHelper. scrollTo clamps
 * every change.
 */
package com.renvodor.wenshuo.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 竖直的 LinearLayout：第一个子 view 是头部，其余是内容。向上滑时先把头部滑出去，头部收起后交给
 * 内容里的可滚动 view（由 getHelper().setCurrentScrollableContainer 指定）；向下滑时可滚动 view
 * 回到顶部后再把头部拉回来。
 */
public class ScrollableLayout extends LinearLayout {
    /**
     * Callers must point this at the visible scrollable view, because both isTop and the fling
     * handover read it.
     */
    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    /**
     * Obtained on the first onTouchEvent and recycled on UP or CANCEL.
     */
    private VelocityTracker mVelocityTracker;
    //头部高度，即最大滚动距离
    private int mMaxY;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /**
     * Direction of the current fling. Only an upward fling hands over to the inner view.
     */
    private boolean mFlingUp;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        if (head != null) {
            // The header is measured with an UNSPECIFIED height, so it takes its full natural
            // height whatever space is available.
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            // This updates on every measure, so a header that changes height changes the scroll
            // range. Header margins are not counted.
            mMaxY = head.getMeasuredHeight();
        }
        // 自身比可见区域高出一个头部，头部收起后内容正好占满可见区域
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy and the fling both go through here, so scrollY stays within 0..mMaxY. Example:
        // with a 300 px header, 450 becomes 300 and -20 becomes 0.
        super.scrollTo(x, Math.max(0, Math.min(y, mMaxY)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                // mLastY starts at the touch point, so the first scroll step does not jump.
                mDownY = mLastY = ev.getY();
                mDragging = false;
                // A new touch stops any running fling.
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A drag is taken only past the touch slop, only when mostly vertical, and only in
                // two cases. Either the finger moves up while the header is not fully collapsed,
                // or it moves down while the header is not fully shown and the inner view is at
                // its top. With the header collapsed, an upward drag stays with the inner list.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)
                        && ((dy < 0 && getScrollY() < mMaxY) || (dy > 0 && getScrollY() > 0 && mHelper.isTop()))) {
                    mDragging = true;
                    // Scrolling measures from this point instead of jumping by the slop distance.
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the children, which receive
        // ACTION_CANCEL.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // This path also runs when no child handled the touch, so the layout starts a drag
                // itself. No direction is checked here, and scrollTo limits the movement.
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                if (mDragging) {
                    // A finger moving up makes mLastY - y positive, which raises scrollY and
                    // collapses the header.
                    scrollBy(0, (int) (mLastY - ev.getY()));
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                // Negated so that a positive value means an upward swipe, matching a growing
                // scrollY.
                int velocity = -(int) mVelocityTracker.getYVelocity();
                // A slow release starts no fling, so the header stays where it was dropped.
                if (mDragging && Math.abs(velocity) > mMinimumVelocity) {
                    mFlingUp = velocity > 0;
                    // 向上甩到头后把剩余速度交给可滚动 view，所以上限不取 mMaxY
                    mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, Integer.MAX_VALUE);
                    // invalidate leads to computeScroll on the next frame, which drives the fling.
                    invalidate();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // UP falls through to here as well, so both actions end the drag and release the
                // tracker.
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        // Always consuming keeps the remaining events of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // The fling may overshoot mMaxY, and scrollTo clamps it.
            int y = mScroller.getCurrY();
            if (mFlingUp && y >= mMaxY) {
                // The current speed becomes a fling of the inner view. Example: reaching a 300 px
                // header at 1800 px/s flings the list at 1800. Aborting ends this layout's fling.
                mHelper.fling((int) mScroller.getCurrVelocity());
                mScroller.abortAnimation();
            }
            // Even after the abort, the clamped position fully collapses the header.
            scrollTo(0, y);
            // After an abort, computeScrollOffset returns false on the next frame, so this loop
            // stops.
            invalidate();
        }
    }

    /**
     * 记录当前内容里的可滚动 view，判断它是否在顶部。
     */
    public static class ScrollableHelper {
        private View mCurrentScrollableContainer;

        /**
         * Update this when the visible content changes, for example when switching pages, or isTop
         * checks the old view.
         */
        public void setCurrentScrollableContainer(View view) {
            mCurrentScrollableContainer = view;
        }

        boolean isTop() {
            // With no container set this counts as top, so the header can always be pulled down.
            // canScrollVertically(-1) being false means the view cannot scroll up any further.
            return mCurrentScrollableContainer == null || !mCurrentScrollableContainer.canScrollVertically(-1);
        }

        void fling(int velocityY) {
            // Only a RecyclerView receives the handed-over speed. Any other view gets nothing.
            if (mCurrentScrollableContainer instanceof RecyclerView) {
                ((RecyclerView) mCurrentScrollableContainer).fling(0, velocityY);
            }
        }
    }
}
