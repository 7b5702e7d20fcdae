/*
 * Handles a row's pay button: it copies the order's title, money, cover image, goods id and order
 * id into a Bundle and starts ConfirmBuyActivity with it.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.ConfirmBuyActivity;

final class PayAction implements BindingAction {
    final OrderItemViewModel item;

    PayAction(OrderItemViewModel orderItemViewModel) {
        item = orderItemViewModel;
    }


    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putString("title", item.order.getTitle());
        bundle.putString("money", item.order.getMoney());
        bundle.putString("cover_img", item.order.getCover_img());
        // The goods id travels under the key course_id.
        bundle.putInt("course_id", item.order.getGoods_id());
        bundle.putString("order_id", item.order.getOrder_id());//订单id
        item.startActivity(ConfirmBuyActivity.class, bundle);
    }
}
