/*
 * Advances the message list to the next page and requests it. Because page is no longer 1, the
 * subscriber appends the new rows instead of clearing.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

/**
 * 加载更多消息
 */
final class LoadMoreMessageAction implements BindingAction {

    final MessageListViewModel viewModel;

    LoadMoreMessageAction(MessageListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.page += 1;
        viewModel.loadMessages();
    }
}
