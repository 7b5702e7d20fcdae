/*
 * Requests the next message page. The counter is raised before loadMessages reads it, so after
 * page 1 this loads page 2, and MessageCenterObserver appends those rows.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class LoadMoreMessageCenterAction implements BindingAction {
    final MessageCenterViewModel viewModel;
    LoadMoreMessageCenterAction(MessageCenterViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        ++this.viewModel.page;
        this.viewModel.loadMessages();
    }
}
