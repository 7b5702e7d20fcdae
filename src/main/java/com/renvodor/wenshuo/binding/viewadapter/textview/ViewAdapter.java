/*
 * Binding adapter for a TextView's paint flags.
 */
package com.renvodor.wenshuo.binding.viewadapter.textview;

import android.databinding.BindingAdapter;
import android.widget.TextView;

public class ViewAdapter {
    /**
     * 设置画笔标志，例如原价的删除线 Paint.STRIKE_THRU_TEXT_FLAG
     */
    @BindingAdapter(value = {"paintFlag"}, requireAll = false)
    public static void setPaintFlag(TextView textView, int flags) {
        // Sets the whole flag set, so any flag missing from the value is cleared.
        textView.setPaintFlags(flags);
    }
}
