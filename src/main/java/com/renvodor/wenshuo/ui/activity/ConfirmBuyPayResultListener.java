package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.bus.RxBus;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * Payment result callback. a is success, b is failure and c is cancellation.
 */
final class ConfirmBuyPayResultListener implements com.xgr.easypay.c.a_2 {
   final ConfirmBuyActivity activity;

   ConfirmBuyPayResultListener(ConfirmBuyActivity activity) {
      this.activity = activity;
   }

   public final void a() {
      ToastUtils.showLong("支付成功");
      // Posts the refresh event so the course detail can update its purchase state, then closes
      // checkout.
      RxBus.getDefault().post("CourseDetailViewModel-refresh");
      this.activity.finish();
   }

   public final void b() {
      ToastUtils.showLong("支付失败");
   }

   public final void c() {
      ToastUtils.showLong("支付取消");
   }
}
