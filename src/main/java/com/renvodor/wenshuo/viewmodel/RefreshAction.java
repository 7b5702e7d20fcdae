/*
 * Reloads the message list from the start. page is reset to 1 before loadMessages, so
 * MessageCenterObserver clears the old rows before adding new ones.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class RefreshAction implements BindingAction {
    final MessageCenterViewModel viewModel;
    RefreshAction(MessageCenterViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.page = 1;
        this.viewModel.loadMessages();
    }
}
