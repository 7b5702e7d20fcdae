/*
 * Forwards the tapped action-sheet position to MyInfoActivity.startCapture, reaching the activity
 * through the AvatarPickerClickListener that created it.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

/**
 * Description: AvatarSourceItemClickListener
 */
final class AvatarSourceItemClickListener implements OnItemClickListener {
    private final AvatarPickerClickListener clickListener;

    AvatarSourceItemClickListener(AvatarPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // No range check is made here; the position is passed on exactly as the sheet reports it.
        clickListener.activity.startCapture(position);
    }
}
