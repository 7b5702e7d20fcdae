/*
 * Passes the first-wheel index chosen in the sex picker to MyInfoActivity.updateSex and ignores
 * the second and third indexes.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Description: SexPickerCallback
 */
final class SexPickerCallback implements OnOptionsSelectListener {
    private final SexPickerClickListener clickListener;

    SexPickerCallback(SexPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int options3, View v) {
        // The raw index is sent, so what it means depends on the order of activity.listSex.
        clickListener.activity.updateSex(option1);
    }
}
