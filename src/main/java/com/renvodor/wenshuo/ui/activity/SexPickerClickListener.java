/*
 * Opens a one-level options picker over the activity's listSex entries on each click, attached to
 * the activity's decor view. The choice returns through SexPickerCallback.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvodor.wenshuo.utils.BarUtils;

/**
 * Description: SexPickerClickListener
 */
final class SexPickerClickListener implements View.OnClickListener {
    /**
     * Package-visible so SexPickerCallback can reach the activity.
     */
    final MyInfoActivity activity;

    SexPickerClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new SexPickerCallback(this))
                .setDecorView(BarUtils.getDecorView(activity, false))
                .build();
        // A single list gives one wheel, so only the first index in the callback carries a choice.
        pvOptions.setPicker(activity.listSex);
        pvOptions.show();
    }
}
