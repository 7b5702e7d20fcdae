/*
 * Opens the change-password screen, except when a weixin login has no validated phone; in that
 * case an alert offers to bind a phone first.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.ChangePwdActivity;
import com.renvodor.wenshuo.widget.alert.AlertView;

final class ChangePwdAction implements BindingAction {
    final ProfileViewModel viewModel;
    ChangePwdAction(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // userInfo is read only when getWeixin_login() is true, because && stops early; any
        // phone_valid other than 1 shows the alert.
        if(UserManager.getWeixin_login() && this.viewModel.userInfo.get().getPhone_valid() !=1){
            new AlertView("请您先绑定手机号", null, null, new String[]{"取消","去绑定"}, null, this.viewModel.context, AlertView.Style.Alert, new BindPhoneItemClickListener(this)).show();
            return;
        }
        this.viewModel.startActivity(ChangePwdActivity.class);
    }
}
