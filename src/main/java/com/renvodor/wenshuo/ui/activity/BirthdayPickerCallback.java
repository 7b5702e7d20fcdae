package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.utils.DateUtils;

import java.util.Date;

/**
 * Description: BirthdayPickerCallback
 */
final class BirthdayPickerCallback implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    private final BirthdayPickerClickListener clickListener;

    BirthdayPickerCallback(BirthdayPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTimeSelect(Date date, android.view.View v) {
        // The date is formatted with Chinese year, month and day markers, for example 2001年03月09日.
        String birthday = DateUtils.date2Str(date, "yyyy年MM月dd日");
        clickListener.activity.updateBirthday(birthday);
    }
}
