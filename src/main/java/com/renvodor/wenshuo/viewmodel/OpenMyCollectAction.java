/*
 * Opens MyCollectActivity from the profile screen through ProfileViewModel.startActivity. It
 * passes no bundle, so the collection page receives no extras.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.MyCollectActivity;

/**
 * 查看我的收藏
 */
final class OpenMyCollectAction implements BindingAction {
    final ProfileViewModel navigator;

    OpenMyCollectAction(ProfileViewModel navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void call() {
        navigator.startActivity(MyCollectActivity.class);
    }
}
