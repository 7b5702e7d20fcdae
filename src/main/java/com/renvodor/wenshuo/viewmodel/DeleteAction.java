/*
 * Bound as an order row's deleteCommand; call() opens a confirmation alert and passes the tapped
 * button's index to DeleteConfirmListener.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.widget.alert.AlertView;

final class DeleteAction implements BindingAction {
    final OrderItemViewModel item;

    DeleteAction(OrderItemViewModel orderItemViewModel) {
        item = orderItemViewModel;
    }


    @Override
    public final void call() {
        // Button order matters: the listener deletes only for index 1, the second string in this
        // array.
        new AlertView("\u786e\u5b9a\u8981\u5220\u9664\u6b64\u8ba2\u5355\u5417\uff1f", null, null, new String[]{"\u53d6\u6d88", "\u5220\u9664"}, null,
                item.context, AlertView.Style.Alert, new DeleteConfirmListener(this))
                .show();
    }
}
