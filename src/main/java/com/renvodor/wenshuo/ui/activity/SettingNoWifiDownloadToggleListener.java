/*
 * Flips the stored preference for downloading without Wi-Fi and mirrors the new value on
 * switchSet2, keeping the saved setting and the switch in step.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.base.UserManager;

final class SettingNoWifiDownloadToggleListener implements View.OnClickListener {
   final SettingActivity activity;

   SettingNoWifiDownloadToggleListener(SettingActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      if (UserManager.getAllow_nowifidownload()) {
         UserManager.setAllow_nowifidownload(false);
         this.activity.binding.switchSet2.setOpened(false);
      } else {
         UserManager.setAllow_nowifidownload(true);
         this.activity.binding.switchSet2.setOpened(true);
      }

   }
}
