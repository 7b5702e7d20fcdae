package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.utils.BarUtils;
import com.renvodor.wenshuo.utils.JsonAreaUtil;

/**
 * Description: AreaPickerClickListener
 */
final class AreaPickerClickListener implements View.OnClickListener {
    final MyInfoActivity activity;

    AreaPickerClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new AreaPickerCallback(this))
                .setDecorView(BarUtils.getDecorView(activity, false))
                .build();
        // The three lists in JsonAreaUtil feed linked province, city and district columns, so they
        // must be loaded before this click.
        pvOptions.setPicker(JsonAreaUtil.options1Items, JsonAreaUtil.options2Items, JsonAreaUtil.options3Items);
        pvOptions.show();
    }
}
