/*
 * Click binding adapter that runs a BindingCommand. When throttling is on, only the first click in
 * each one-second window counts.
 */
package com.renvodor.wenshuo.binding.viewadapter.view;

import android.databinding.BindingAdapter;
import android.os.SystemClock;
import android.view.View;

import com.renvodor.wenshuo.binding.command.BindingCommand;

public class ViewAdapter {
    //防重复点击间隔(毫秒)
    public static final int CLICK_INTERVAL = 1000;

    /**
     * 点击事件绑定
     *
     * @param isThrottleFirst true时在CLICK_INTERVAL内只响应第一次点击
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starting one interval back lets the very first click through, since elapsedRealtime
            // is never negative.
            private long lastClickTime = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                // Only accepted clicks move the window. With throttling on, clicks at 5000, 5600
                // and 6100 ms run, are skipped and run, in that order.
                lastClickTime = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
