/*
 * Flips the stored autoplay preference and moves switchSet3 to match the new value, so the saved
 * setting and the switch stay in step.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.base.UserManager;

final class SettingAutoPlayToggleListener implements View.OnClickListener {
   final SettingActivity activity;

   SettingAutoPlayToggleListener(SettingActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      if (UserManager.getAllow_autoplay()) {
         UserManager.setAllow_autoplay(false);
         this.activity.binding.switchSet3.setOpened(false);
      } else {
         UserManager.setAllow_autoplay(true);
         this.activity.binding.switchSet3.setOpened(true);
      }

   }
}
