/*
 * Delivers the payment outcome to the user through long toasts. On success it also broadcasts a
 * course-detail refresh and closes the confirm-buy screen.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.bus.RxBus;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * Payment result callback matching ConfirmBuyPayResultListener: success, failure and cancellation.
 */
final class ConfirmBuyPayResultNotifier implements com.xgr.easypay.callback.IPayCallback {
   final ConfirmBuyActivity activity;

   ConfirmBuyPayResultNotifier(ConfirmBuyActivity activity) {
      this.activity = activity;
   }

   public final void success() {
      ToastUtils.showLong("支付成功");
      // This is the same string event that ConfirmBuyPayResultListener posts, so both callbacks
      // trigger the same refresh.
      RxBus.getDefault().post("CourseDetailViewModel-refresh");
      this.activity.finish();
   }

   public final void failed() {
      // Failure and cancel leave the screen open, so the user can pick another channel and try
      // again.
      ToastUtils.showLong("支付失败");
   }

   public final void cancel() {
      ToastUtils.showLong("支付取消");
   }
}
