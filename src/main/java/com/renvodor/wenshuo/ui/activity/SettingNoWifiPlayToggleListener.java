/*
 * Flips the stored preference for playing without Wi-Fi and mirrors the new value on switchSet1,
 * keeping the saved setting and the switch in step.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.base.UserManager;

final class SettingNoWifiPlayToggleListener implements View.OnClickListener {
   final SettingActivity activity;

   SettingNoWifiPlayToggleListener(SettingActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      if (UserManager.getAllow_nowifiplay()) {
         UserManager.setAllow_nowifiplay(false);
         this.activity.binding.switchSet1.setOpened(false);
      } else {
         UserManager.setAllow_nowifiplay(true);
         this.activity.binding.switchSet1.setOpened(true);
      }

   }
}
