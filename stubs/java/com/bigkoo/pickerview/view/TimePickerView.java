// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served by
// any registry here): a framework DatePicker limited to the given range and starting on the given
// date; 确定 reports the chosen day (at 00:00).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    public TimePickerView(Context context, ViewGroup decorView, OnTimeSelectListener listener,
                          Calendar startDate, Calendar endDate, Calendar date) {
        super(context, decorView);
        this.listener = listener;
        datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        if (date != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        wheels.addView(datePicker);
    }

    @Override
    void returnData(View v) {
        listener.onTimeSelect(new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth()).getTime(), v);
    }
}
