/*
 * Handles the choice in the bind-phone alert shown by ChangePwdAction: position 1, the second of
 * its two buttons, opens BindPhoneActivity, and any other position does nothing.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.ui.activity.BindPhoneActivity;
import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

final class BindPhoneItemClickListener implements OnItemClickListener {
    final ChangePwdAction action;
    BindPhoneItemClickListener(ChangePwdAction action) {
        super();
        this.action = action;
    }
    @Override
    public final void onItemClick(Object o, int position) {
        if(position == 1){
            this.action.viewModel.startActivity(BindPhoneActivity.class);
        }
    }
}
