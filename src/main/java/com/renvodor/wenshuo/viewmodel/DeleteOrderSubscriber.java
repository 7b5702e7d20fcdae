/*
 * Receives the server reply to an order delete and refreshes the owning order list when the reply
 * is ok. onResult and onFailure are empty, so this class does nothing else with results or
 * failures.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;

final class DeleteOrderSubscriber extends BaseSubscriber {
    final OrderItemViewModel item;

    DeleteOrderSubscriber(OrderItemViewModel orderItemViewModel, Context context) {
        super(context);
        item = orderItemViewModel;
    }

    @Override
    public final void onNext(BaseResponse response) {
        if (response.isOk()) {
            // This refetches the whole list through OrderListSubscriber, which replaces every row.
            item.orderListViewModel.loadOrders();
        }
    }

    @Override
    protected final void onResult(Object obj) {
    }

    @Override
    protected final void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
    }
}
