/*
 * Closes the order-confirm flow. It asks AppManager to finish ConfirmBuyActivity and then finishes
 * the current screen; the cast means viewModel.context must be an Activity.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;

import com.renvodor.wenshuo.base.AppManager;
import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.ConfirmBuyActivity;

final class CloseOrderConfirmAction implements BindingAction {
    final OrderConfirmViewModel viewModel;

    CloseOrderConfirmAction(OrderConfirmViewModel receiver) {
        this.viewModel = receiver;
    }

    @Override
    public void call() {
        AppManager.getAppManager().finishActivity(ConfirmBuyActivity.class);
        ((Activity) viewModel.context).finish();
    }
}
