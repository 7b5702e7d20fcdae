package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.utils.BarUtils;

/**
 * Description: SexPickerClickListener
 */
final class SexPickerClickListener implements View.OnClickListener {
    final MyInfoActivity activity;

    SexPickerClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.bigkoo.pickerview.f.h pvOptions = new com.bigkoo.pickerview.b.a_2(activity, new SexPickerCallback(this))
                .a(BarUtils.getDecorView(activity, false))
                .a()
                .b();
        // The picker's rows come from activity.listSex, so option1 in SexPickerCallback indexes
        // into that list.
        pvOptions.a(activity.listSex);
        pvOptions.c();
    }
}
