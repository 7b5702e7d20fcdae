package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.AskIndexEntity;

/**
 * Row for an ask item; activityContext holds the same context that was passed to the superclass.
 */
public final class AskItemViewModel extends BaseViewModel {
    public AskIndexEntity.DataBean askItem;
    public BindingCommand shareCommand = new BindingCommand<>(new AskItemShareAction(this));
    public Context activityContext;

    public AskItemViewModel(Context context, AskIndexEntity.DataBean dataBean) {
        super(context);
        this.activityContext = context;
        this.askItem = dataBean;
    }
}
