/*
 * The constructor builds a whole Dialog around the inflated layout, and show() only displays it.
 * Buttons are added in display order, each with its kind's color and the position that its click
 * reports after the dialog is dismissed. For ActionSheet the window sits at the bottom at full
 * width. For Alert it is 80% of the screen width.
 */
package com.renvodor.wenshuo.widget.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;

/**
 * 提示框：Alert 居中显示，ActionSheet 从底部弹出。
 * 按钮为 destructive、others（position 从 0 起）和 cancel（position -1，Alert 里排最前，ActionSheet 里排最后）；
 * 点击后关闭并回调 OnItemClickListener。
 */
public class AlertView {
    public enum Style {
        ActionSheet,
        Alert
    }

    //取消按钮的 position
    private static final int CANCELPOSITION = -1;

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_alertview, null);
        setText((TextView) view.findViewById(R.id.alert_title), title);
        setText((TextView) view.findViewById(R.id.alert_msg), msg);
        LinearLayout buttons = view.findViewById(R.id.alert_buttons);
        // The count includes cancel and is fixed before any button is added, because addButton
        // reads the orientation to pick layout params. An Alert with cancel and one other button
        // counts 2 and goes horizontal; adding a destructive button makes 3 and vertical.
        int count = (cancel != null ? 1 : 0) + (destructive != null ? destructive.length : 0) + (others != null ? others.length : 0);
        // Alert 两个以内的按钮横排，其余竖排
        buttons.setOrientation(style == Style.Alert && count <= 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (cancel != null && style == Style.Alert) {
            addButton(context, buttons, cancel, Color.parseColor("#333333"), CANCELPOSITION);
        }
        // One counter runs through destructive and then others without a reset. Two destructive
        // labels and one other get positions 0, 1 and 2.
        int position = 0;
        if (destructive != null) {
            for (String text : destructive) {
                addButton(context, buttons, text, Color.parseColor("#FF5050"), position++);
            }
        }
        if (others != null) {
            for (String text : others) {
                addButton(context, buttons, text, Color.parseColor("#007AFF"), position++);
            }
        }
        // ActionSheet 的取消按钮在最下面
        if (cancel != null && style == Style.ActionSheet) {
            addButton(context, buttons, cancel, Color.parseColor("#333333"), CANCELPOSITION);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The transparent window background leaves the inflated layout's own look as the visible
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (style == Style.ActionSheet) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // On a 1080 px wide screen the dialog is 864 px wide.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Alert 只能点按钮关闭
            dialog.setCancelable(false);
        }
    }

    public void show() {
        dialog.show();
    }

    private static void setText(TextView textView, String text) {
        // Null or empty text hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    private void addButton(Context context, LinearLayout buttons, String text, int color, final int position) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setText(text);
        button.setTextColor(color);
        // 48dp in pixels: at density 3 this is 144.
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs. With no listener, a click only
                // closes it.
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        if (buttons.getOrientation() == LinearLayout.HORIZONTAL) {
            // Zero width with weight 1 gives horizontal buttons equal shares of the row.
            buttons.addView(button, new LinearLayout.LayoutParams(0, height, 1));
        } else {
            buttons.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }
}
