package com.renvodor.wenshuo.ui.activity;

/**
 * Description: SexPickerCallback
 */
final class SexPickerCallback implements com.bigkoo.pickerview.d.d_2 {
    private final SexPickerClickListener clickListener;

    SexPickerCallback(SexPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(int option1, int option2, int options3) {
        // Only the first column's index is used; the other two are ignored for a single-column
        // list.
        clickListener.activity.updateSex(option1);
    }
}
