/*
 * Wraps one order for a list row. It builds the order-number and amount labels once, sets which of
 * the pay, confirm and delete buttons show from trade_status, and exposes pay and delete commands
 * handled by PayAction and DeleteAction. It keeps the owning OrderListViewModel so a delete can
 * reload the list.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.OrderListEntity;

public final class OrderItemViewModel extends BaseViewModel {
    /**
     * DeleteOrderSubscriber calls loadOrders on this after a successful delete.
     */
    OrderListViewModel orderListViewModel;
    public OrderListEntity.DataBean order;

    public OrderItemViewModel(Context context, OrderListEntity.DataBean order,OrderListViewModel orderListViewModel) {
        super(context);
        this.order = order;
        this.orderListViewModel= orderListViewModel;
        this.orderNumber = "\u8ba2\u5355\u53f7\uff1a" + this.order.getOrder_sn();
        this.amountText = "\u00a5" + this.order.getOrder_amount();
        // Status 0 shows all three buttons, 1 only pay, and 2 and 3 only delete; any other status
        // leaves all three at their initial VISIBLE.
        switch (this.order.getTrade_status()) {
            case 0:
                payVisibility.set(View.VISIBLE);
                confirmVisibility.set(View.VISIBLE);
                deleteVisibility.set(View.VISIBLE);
                break;
            case 1:
                //待支付
                payVisibility.set(View.VISIBLE);
                confirmVisibility.set(View.GONE);
                deleteVisibility.set(View.GONE);
                break;
            case 2:
                //交易成功
                payVisibility.set(View.GONE);
                confirmVisibility.set(View.GONE);
                deleteVisibility.set(View.VISIBLE);
                break;
            case 3:
                //交易关闭
                payVisibility.set(View.GONE);
                confirmVisibility.set(View.GONE);
                deleteVisibility.set(View.VISIBLE);
                break;
        }
    }

    public String orderNumber;
    public String amountText;
    /**
     * These initializers run after super(context) and before the constructor body, so the switch
     * above finds them already created.
     */
    public ObservableField<Integer> payVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> confirmVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> deleteVisibility = new ObservableField<>(View.VISIBLE);
    /**
     * Each command captures this row, so its button acts on this order only.
     */
    public BindingCommand payCommand = new BindingCommand(new PayAction(this));
    public BindingCommand deleteCommand = new BindingCommand(new DeleteAction(this));
}
