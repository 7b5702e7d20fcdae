/*
 * Builds and shows a new date-only time picker on each click. Its range runs from the date
 * DateUtils.getEndYear(1940) returns up to the moment of the click, and it opens on today. The
 * picked date goes to BirthdayPickerCallback.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.renvodor.wenshuo.utils.BarUtils;
import com.renvodor.wenshuo.utils.DateUtils;

import java.util.Calendar;

/**
 * Description: BirthdayPickerClickListener
 */
final class BirthdayPickerClickListener implements View.OnClickListener {
    final MyInfoActivity activity;

    BirthdayPickerClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The upper bound and the starting date each come from a separate Calendar.getInstance()
        // call made at click time, so no date after today can be picked.
        new TimePickerBuilder(activity, new BirthdayPickerCallback(this))
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDecorView(BarUtils.getDecorView(activity, false))
                .setRangDate(DateUtils.getEndYear(1940), Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }
}
