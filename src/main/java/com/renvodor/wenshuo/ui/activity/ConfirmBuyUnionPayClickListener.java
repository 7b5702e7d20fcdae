/*
 * Marks the UnionPay row, item3, as the chosen payment method and records channel 3. The
 * create-order subscriber then opens the UnionPay confirm screen instead of calling a payment SDK.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.R;

final class ConfirmBuyUnionPayClickListener implements View.OnClickListener {
   final ConfirmBuyActivity activity;

   ConfirmBuyUnionPayClickListener(ConfirmBuyActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.binding.item3Image.setImageResource(R.mipmap.ic_select);
      this.activity.binding.item1Image.setImageResource(R.mipmap.ic_select_no);
      this.activity.binding.item2Image.setImageResource(R.mipmap.ic_select_no);
      // The three row icons are reset on each tap, so exactly one row looks selected after any
      // click.
      this.activity.payment_channel = 3;
   }
}
