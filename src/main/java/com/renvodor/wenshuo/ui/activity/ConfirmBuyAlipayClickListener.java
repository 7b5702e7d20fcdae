/*
 * Marks the Alipay row as the chosen payment method on the confirm-buy screen and records channel
 * 1, which the create-order subscriber later maps to the Alipay call.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.R;

final class ConfirmBuyAlipayClickListener implements View.OnClickListener {
   final ConfirmBuyActivity activity;

   ConfirmBuyAlipayClickListener(ConfirmBuyActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // The selected row here is item2, so the row numbers do not follow the channel numbers.
      this.activity.binding.item2Image.setImageResource(R.mipmap.ic_select);
      this.activity.binding.item1Image.setImageResource(R.mipmap.ic_select_no);
      this.activity.binding.item3Image.setImageResource(R.mipmap.ic_select_no);
      this.activity.payment_channel = 1;
   }
}
