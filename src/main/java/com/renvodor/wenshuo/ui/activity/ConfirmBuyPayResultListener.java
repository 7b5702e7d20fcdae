/*
 * Reacts to the payment library's outcome callbacks on the confirm-buy screen with a long toast
 * for each outcome. Only success does more: it closes the screen.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.bus.RxBus;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * Payment result callback for success, failure and cancellation.
 */
final class ConfirmBuyPayResultListener implements com.xgr.easypay.callback.IPayCallback {
   final ConfirmBuyActivity activity;

   ConfirmBuyPayResultListener(ConfirmBuyActivity activity) {
      this.activity = activity;
   }

   public final void success() {
      ToastUtils.showLong("支付成功");
      // The refresh event is posted as a plain string, so subscribers must match this exact text
      // to reload the course detail after a purchase.
      RxBus.getDefault().post("CourseDetailViewModel-refresh");
      this.activity.finish();
   }

   public final void failed() {
      ToastUtils.showLong("支付失败");
   }

   public final void cancel() {
      ToastUtils.showLong("支付取消");
   }
}
