/*
 * Opens MyInfoActivity and passes the loaded UserInfoEntity as a Serializable under the userInfo
 * key.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.MyInfoActivity;

final class OpenInfoAction implements BindingAction {
    final ProfileViewModel viewModel;
    OpenInfoAction(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // userInfo stays null until UserInfoSubscriber fills it, for example while logged out, so
        // a tap is ignored until then.
        if(this.viewModel.userInfo.get() == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", this.viewModel.userInfo.get());
        this.viewModel.startActivity(MyInfoActivity.class, bundle);
    }

}
