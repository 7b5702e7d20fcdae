/*
 * Wraps the given content view in a focusable, full-width popup. Its white background drawable,
 * together with outside-touchable, makes outside touches dismiss it.
 */
package com.renvodor.wenshuo.widget.window;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 整行宽、高度随内容的弹窗，点外面或返回键关闭。
 */
public class SimplePopupWindow extends PopupWindow {

    public SimplePopupWindow(Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
