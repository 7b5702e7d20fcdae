/*
 * Builds and shows a new three-level options picker on every click, filled from JsonAreaUtil's
 * static province, city and area lists and attached to the activity's decor view. The chosen
 * indexes come back through AreaPickerCallback.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvodor.wenshuo.utils.BarUtils;
import com.renvodor.wenshuo.utils.JsonAreaUtil;

/**
 * Description: AreaPickerClickListener
 */
final class AreaPickerClickListener implements View.OnClickListener {
    /**
     * Package-visible so AreaPickerCallback can reach the activity.
     */
    final MyInfoActivity activity;

    AreaPickerClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new AreaPickerCallback(this))
                .setDecorView(BarUtils.getDecorView(activity, false))
                .build();
        // The three lists must already be loaded and aligned, because the second and third levels
        // are looked up under the first-level index.
        pvOptions.setPicker(JsonAreaUtil.options1Items, JsonAreaUtil.options2Items, JsonAreaUtil.options3Items);
        pvOptions.show();
    }
}
