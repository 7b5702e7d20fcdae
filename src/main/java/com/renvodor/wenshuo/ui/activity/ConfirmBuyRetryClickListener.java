package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Retry handler that reissues the confirm-purchase request.
 */
final class ConfirmBuyRetryClickListener implements View.OnClickListener {
   final ConfirmBuyActivity activity;

   ConfirmBuyRetryClickListener(ConfirmBuyActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.requestNetWork();
   }
}
