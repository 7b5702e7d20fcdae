/*
 * Wraps one message center record for its row. data is the record, visibility controls a view that
 * is shown only while the status is 0, and agreeCommand and openCommand run AgreeAction and
 * OpenAction against this row.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.MessageCenterEntity;

public final class MessageItemViewModel
        extends BaseViewModel {
    public MessageCenterEntity.DataBean data;
    /**
     * Holds View.GONE or View.VISIBLE.
     */
    public ObservableField<Integer> visibility = new ObservableField<Integer>(View.GONE);
    /**
     * This command is built before the constructor body sets data; that order works because
     * AgreeAction reads data only when it is called.
     */
    public BindingCommand agreeCommand = new BindingCommand(new AgreeAction(this));
    /**
     * The owning list, which UpdateNoticeSubscriber uses to reload from page 1.
     */
    MessageCenterViewModel owner;
    public BindingCommand openCommand = new BindingCommand(new OpenAction(this));

    public MessageItemViewModel(@NonNull Context context, MessageCenterEntity.DataBean dataBean, MessageCenterViewModel messageCenterViewModel) {
        super(context);
        this.data = dataBean;
        this.owner = messageCenterViewModel;
        // Status 0 gives VISIBLE; any other status, for example 1, gives GONE.
        if (this.data.getStatus() == 0) {
            this.visibility.set(View.VISIBLE);
            return;
        }
        this.visibility.set(View.GONE);
    }
}
