/*
 * When the my-order command runs, opens MyOrderActivity through the owning OrderConfirmViewModel's
 * startActivity; it holds no other state.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.MyOrderActivity;

final class ShowMyOrderAction implements BindingAction {
    final OrderConfirmViewModel viewModel;

    ShowMyOrderAction(OrderConfirmViewModel receiver) {
        this.viewModel = receiver;
    }

    @Override
    public void call() {
        viewModel.startActivity(MyOrderActivity.class);
    }
}
