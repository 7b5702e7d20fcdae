/*
 * Backs the order-confirm screen with two commands and no other state. closeCommand runs
 * CloseOrderConfirmAction to finish ConfirmBuyActivity and this screen, and myOrderCommand runs
 * ShowMyOrderAction to open MyOrderActivity.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;

public final class OrderConfirmViewModel extends BaseViewModel {

    public BindingCommand closeCommand;
    public BindingCommand myOrderCommand;

    public OrderConfirmViewModel(Context context) {
        super(context);
        this.closeCommand = new BindingCommand(new CloseOrderConfirmAction(this));
        this.myOrderCommand = new BindingCommand(new ShowMyOrderAction(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
