/*
 * Keeps an activity's root content view sized to the part of the window above the soft keyboard. A
 * global-layout listener compares the window's visible bottom edge with the root view height on
 * each layout pass. It sets the child's height explicitly while something covers more than a
 * quarter of the screen, and restores MATCH_PARENT otherwise.
 */
package com.renvodor.wenshuo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面弹出软键盘时adjustResize不生效(Android bug 5497)：
 * 监听可见区域变化，手动把内容高度缩到键盘上方。
 */
public class AndroidBug5497Workaround {

    /**
     * Call after setContentView, because the content FrameLayout must already have a child. The
     * instance stays reachable only through the listener it registers.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always runs the resize check.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // This is the bottom edge of the visible frame. With the keyboard up it sits above the
        // root view's bottom.
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // Example: root height 1920 and visible bottom 1200 give a difference of 720, which is
            // over 480, so the height becomes 1200. When the bottom returns to 1920 the difference
            // is 0 and MATCH_PARENT is restored.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 高度差超过屏幕的1/4视为键盘弹出
            mChildOfContent.getLayoutParams().height = heightDifference > usableHeightSansKeyboard / 4
                    ? usableHeightSansKeyboard - heightDifference : FrameLayout.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            // Remembering the bottom edge means requestLayout runs only when the visible area
            // actually changes, not on every layout pass that this layout itself triggers.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
