/*
 * Turns an order-list response into rows. On success, it replaces orders with one
 * OrderItemViewModel per entry and flips showList or showEmpty; a non-zero code shows the message
 * and leaves the rows as they were. Subscribing flips showLoading, and an error flips both
 * showLoading and showError.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.OrderListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

final class OrderListSubscriber implements Observer<OrderListEntity> {
    final OrderListViewModel viewModel;

    OrderListSubscriber(OrderListViewModel orderListViewModel) {
        viewModel = orderListViewModel;
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        viewModel.uiChange.showLoading.set(!viewModel.uiChange.showLoading.get());
    }

    @Override
    public final void onNext(@NonNull OrderListEntity orderListEntity) {
        if (orderListEntity.getErrorCode() == 0) {
            // The list is cleared every time: there is no paging here, so every load, including
            // the reload after a delete, replaces the whole list.
            viewModel.orders.clear();
            for (int i = 0; i < orderListEntity.getData().size(); i++) {
                // Passing the list view model lets each row's delete call loadOrders again.
                OrderItemViewModel itemViewModel = new OrderItemViewModel(viewModel.context, orderListEntity.getData().get(i),viewModel);
                viewModel.orders.add(itemViewModel);
            }
            // Exactly one of showList or showEmpty flips per successful load.
            if (viewModel.orders.size() > 0)
                viewModel.uiChange.showList.set(!viewModel.uiChange.showList.get());
            else
                viewModel.uiChange.showEmpty.set(!viewModel.uiChange.showEmpty.get());
        } else {
            ToastUtils.showLong(orderListEntity.getMsg());
        }
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        viewModel.uiChange.showLoading.set(!viewModel.uiChange.showLoading.get());
        viewModel.uiChange.showError.set(!viewModel.uiChange.showError.get());
    }

    @Override
    public final void onComplete() {

    }
}
