/*
 * Marks the WeChat row, item1, as the chosen payment method and records channel 2. The
 * create-order subscriber maps that value to the WeChat payment call.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.R;

final class ConfirmBuyWxPayClickListener implements View.OnClickListener {
   final ConfirmBuyActivity activity;

   ConfirmBuyWxPayClickListener(ConfirmBuyActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.binding.item1Image.setImageResource(R.mipmap.ic_select);
      this.activity.binding.item2Image.setImageResource(R.mipmap.ic_select_no);
      this.activity.binding.item3Image.setImageResource(R.mipmap.ic_select_no);
      // Row item1 corresponds to channel 2, so the row order does not match the channel numbers.
      this.activity.payment_channel = 2;
   }
}
