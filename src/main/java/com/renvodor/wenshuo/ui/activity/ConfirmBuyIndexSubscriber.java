/*
 * Fills the confirm-buy screen with the pay amount and an optional discount row from the order
 * summary response. The price text set here is read again when the UnionPay branch of the
 * create-order subscriber builds its screen. Failures are shown as a long toast, and onResult does
 * nothing.
 */
package com.renvodor.wenshuo.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.entity.BuyIndexEntity;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class ConfirmBuyIndexSubscriber extends BaseSubscriber {
   final ConfirmBuyActivity activity;

   ConfirmBuyIndexSubscriber(ConfirmBuyActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   protected final void onResult(Object result) {
   }

   public final void onNext(BaseResponse response) {
      super.onNext(response);
      if (response.isOk()) {
         // The price is set only for an OK response. Otherwise the field keeps whatever text it
         // had before.
         this.activity.binding.priceText.setText(((BuyIndexEntity)response.getData()).getOrder().getPay_money());
         // A null or empty discount hides the row and leaves its text untouched.
         if (!TextUtils.isEmpty(((BuyIndexEntity)response.getData()).getOrder().getDiscount_amount())) {
            // The discount text is written before visibility is decided, so a hidden row can still
            // hold "0". For example, "5.00" is written and the row is shown, while "0.00" is
            // written and the row is hidden.
            this.activity.binding.priceDiscountText.setText(((BuyIndexEntity)response.getData()).getOrder().getDiscount_amount());
            // Discounts of "0" and "0.00" are treated as no discount. Any other string, such as
            // "0.0", still shows the row.
            if (!"0".equals(((BuyIndexEntity)response.getData()).getOrder().getDiscount_amount()) && !"0.00".equals(((BuyIndexEntity)response.getData()).getOrder().getDiscount_amount())) {
               this.activity.binding.discountLayout.setVisibility(View.VISIBLE);
            } else {
               this.activity.binding.discountLayout.setVisibility(View.GONE);
            }
         } else {
            this.activity.binding.discountLayout.setVisibility(View.GONE);
         }
      }

   }

   protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {
      ToastUtils.showLong(throwable.message);
   }
}
