/*
 * Resets paging to 1 and reloads; MessageListSubscriber then clears the old rows before adding the
 * fresh first page.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

/**
 * 重新加载消息列表数据
 */
final class ReloadMessageListAction implements BindingAction {

    final MessageListViewModel viewModel;

    ReloadMessageListAction(MessageListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.page = 1;
        viewModel.loadMessages();
    }
}
