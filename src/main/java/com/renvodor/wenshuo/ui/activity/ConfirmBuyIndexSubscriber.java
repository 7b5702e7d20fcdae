package com.renvodor.wenshuo.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.renvodor.wenshuo.databinding.ActivityProductDetailBinding;
import com.renvodor.wenshuo.entity.BuyIndexEntity;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * Fills in the price and discount from the confirm-purchase response.
 */
final class ConfirmBuyIndexSubscriber extends BaseSubscriber {
   final ConfirmBuyActivity activity;

   ConfirmBuyIndexSubscriber(ConfirmBuyActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   protected final void onResult(Object result) {
   }

   /**
    * Generic entry point. It casts to BaseResponse and forwards to the typed overload.
    */
   public final void onNext(Object value) {
      this.onNext((BaseResponse)value);
   }

   public final void onNext(BaseResponse response) {
      super.onNext(response);
      if (response.isOk()) {
         ((ActivityProductDetailBinding)this.activity.binding).priceText.setText(((BuyIndexEntity)response.getData()).getOrder().getPay_money());
         // A missing or empty discount hides the discount row entirely.
         if (!TextUtils.isEmpty(((BuyIndexEntity)response.getData()).getOrder().getDiscount_amount())) {
            ((ActivityProductDetailBinding)this.activity.binding).priceDiscountText.setText(((BuyIndexEntity)response.getData()).getOrder().getDiscount_amount());
            // Discounts of "0" and "0.00" are treated as no discount. Any other string, such as
            // "0.0", still shows the row. 0 and 8 are View.VISIBLE and View.GONE.
            if (!"0".equals(((BuyIndexEntity)response.getData()).getOrder().getDiscount_amount()) && !"0.00".equals(((BuyIndexEntity)response.getData()).getOrder().getDiscount_amount())) {
               ((ActivityProductDetailBinding)this.activity.binding).discountLayout.setVisibility(0);
            } else {
               ((ActivityProductDetailBinding)this.activity.binding).discountLayout.setVisibility(8);
            }
         } else {
            ((ActivityProductDetailBinding)this.activity.binding).discountLayout.setVisibility(8);
         }
      }

   }

   protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {
      ToastUtils.showLong(throwable.message);
   }
}
