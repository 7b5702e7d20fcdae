/*
 * Builds styled text in one SpannableStringBuilder. Each append records where its text starts, and
 * each setter spans from that start to the current end, so styles apply only to the most recent
 * piece. Calls chain, and create hands back the same builder.
 */
package com.renvodor.wenshuo.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 富文本拼接：setXxx作用于最近一次append的文字，create返回结果。
 */
public class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    //最近一次append的文字的起始位置
    private int mStart;

    public SpanUtils append(CharSequence text) {
        // Example: after append("ab"), append("cd") sets mStart to 2, so a following setBold
        // covers 2..4.
        mStart = mBuilder.length();
        // A missing text adds nothing, so the spans set next cover an empty range.
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return setSpan(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return setSpan(clickSpan);
    }

    public SpannableStringBuilder create() {
        // The builder itself is returned, so later calls on this SpanUtils also change text
        // already handed out.
        return mBuilder;
    }

    private SpanUtils setSpan(Object span) {
        // EXCLUSIVE_EXCLUSIVE stops the span from growing over text appended afterwards.
        mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
