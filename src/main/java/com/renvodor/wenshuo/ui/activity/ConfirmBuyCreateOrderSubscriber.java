/*
 * Handles the create-order response on the confirm-buy screen and starts the payment flow for the
 * channel the user picked earlier. The choice comes from the activity's payment_channel field,
 * which the Alipay, WeChat and UnionPay click listeners set to 1, 2 and 3. Failures are shown as a
 * long toast, and onResult does nothing.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvodor.wenshuo.entity.CreateOrderEntity;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class ConfirmBuyCreateOrderSubscriber extends BaseSubscriber {
   final ConfirmBuyActivity activity;

   ConfirmBuyCreateOrderSubscriber(ConfirmBuyActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   protected final void onResult(Object result) {
   }

   public final void onNext(BaseResponse response) {
      super.onNext(response);
      // When the response is not OK, nothing happens here apart from the superclass handling.
      if (response.isOk()) {
         Intent intent;
         // Only channels 1, 2 and 3 have branches. Any other value, such as 0 when no row was
         // tapped, matches no case and starts no payment.
         switch(this.activity.payment_channel) {
         case 1:
            // Alipay receives only the result string from the created order.
            this.activity.alipay(((CreateOrderEntity)response.getData()).getResult());
            break;
         case 2:
            // WeChat receives the whole order entity.
            this.activity.wxpay((CreateOrderEntity)response.getData());
            break;
         case 3:
            // This branch only passes the amount to pay, as the confirm screen shows it, in a
            // "bundle" extra and does not use the response data.
            intent = new Intent(this.activity, ConfirmUnionPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("money", this.activity.binding.priceText.getText().toString());
            intent.putExtra("bundle", bundle);
            this.activity.startActivity(intent);
         }
      }

   }

   protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {
      ToastUtils.showLong(throwable.message);
   }
}
