package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.bus.RxBus;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * Payment result callback matching ConfirmBuyPayResultListener: a is success, b is failure, c is
 * cancellation.
 */
final class ConfirmBuyPayResultNotifier implements com.xgr.easypay.c.a_2 {
   final ConfirmBuyActivity activity;

   ConfirmBuyPayResultNotifier(ConfirmBuyActivity activity) {
      this.activity = activity;
   }

   public final void a() {
      ToastUtils.showLong("支付成功");
      // Asks the course detail to refresh before this screen closes.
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
