/*
 * Formats the date picked in the birthday picker as year, month and day text through DateUtils,
 * then passes that string to MyInfoActivity.updateBirthday.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.renvodor.wenshuo.utils.DateUtils;

import java.util.Date;

/**
 * Description: BirthdayPickerCallback
 */
final class BirthdayPickerCallback implements OnTimeSelectListener {
    private final BirthdayPickerClickListener clickListener;

    BirthdayPickerCallback(BirthdayPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The formatted text, not the Date, is what travels on to the activity.
        String birthday = DateUtils.date2Str(date, "yyyy年MM月dd日");
        clickListener.activity.updateBirthday(birthday);
    }
}
