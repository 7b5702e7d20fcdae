/*
 * Wraps one message entry for a list row. The constructor decides whether the reply line shows and
 * builds its styled text.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.MessageListEntity;
import com.renvodor.wenshuo.utils.SpanUtils;

public final class MessageListItemViewModel extends BaseViewModel {

    /**
     * This is the same context passed to the base class, kept in a public field so the row binding
     * can use it.
     */
    public Context viewContext;

    public MessageListEntity.DataBean message;

    public BindingCommand replyCommand = new BindingCommand<>(new MessageItemNoOpAction(this));

    public SpannableStringBuilder replyText;

    public int replyVisibility;

    public MessageListItemViewModel(Context context, MessageListEntity.DataBean message) {
        super(context);
        this.viewContext = context;
        this.message = message;
        // An empty or null reply hides the reply line, but the styled text below is still built.
        if (!TextUtils.isEmpty(this.message.getReply_content())) {
            replyVisibility = View.VISIBLE;
        } else {
            replyVisibility = View.GONE;
        }
        // The label "回复：" is bold in #F9665F, and the reply content is bold in #666666; both are
        // joined into one span.
        replyText = new SpanUtils()
                .append("回复：")
                .setBold()
                .setForegroundColor(Color.parseColor("#F9665F"))
                .append(this.message.getReply_content())
                .setBold()
                .setForegroundColor(Color.parseColor("#666666"))
                .create();
    }
}
