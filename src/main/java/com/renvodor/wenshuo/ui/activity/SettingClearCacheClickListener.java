/*
 * Clears the image cache from the settings screen when the displayed cache size is not one of the
 * empty values.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.utils.GlideCacheUtil;
import com.renvodor.wenshuo.utils.ToastUtils;

final class SettingClearCacheClickListener implements View.OnClickListener {
   final SettingActivity activity;

   SettingClearCacheClickListener(SettingActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // The values "", "0" and "0.0B" count as nothing to clear. Any other text, such as "12.5MB",
      // clears the cache.
      if (!"".equals(this.activity.binding.cacheText.getText().toString()) && !"0".equals(this.activity.binding.cacheText.getText().toString()) && !"0.0B".equals(this.activity.binding.cacheText.getText().toString())) {
         GlideCacheUtil.getInstance().clearImageAllCache(this.activity);
         // The size is read for the toast before the text is reset.
         ToastUtils.showToastCenterOnlyOne("成功清理缓存" + this.activity.binding.cacheText.getText().toString());
         // Setting the text to "0" makes a second tap do nothing.
         this.activity.binding.cacheText.setText("0");
      }
   }
}
