/*
 * Bound as OrderListViewModel's fetchCommand; each call re-requests the order list using the
 * status fixed when that view model was built.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class FetchOrdersAction implements BindingAction {
    final OrderListViewModel viewModel;

    FetchOrdersAction(OrderListViewModel orderListViewModel) {
        viewModel = orderListViewModel;
    }

    @Override
    public final void call() {
        viewModel.loadOrders();
    }
}
