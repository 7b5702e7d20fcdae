package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Buy button handler that creates the order for the chosen payment channel.
 */
final class ConfirmBuyCreateOrderClickListener implements View.OnClickListener {
   final ConfirmBuyActivity activity;

   ConfirmBuyCreateOrderClickListener(ConfirmBuyActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // Each click calls requestNetWork once; the listener keeps no state between clicks.
      this.activity.requestNetWork();
   }
}
