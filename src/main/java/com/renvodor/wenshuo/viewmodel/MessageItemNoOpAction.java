/*
 * The action behind a message row's reply command; calling it has no effect, and it never reads
 * the row it holds.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class MessageItemNoOpAction implements BindingAction {
    final MessageListItemViewModel viewModel;

    MessageItemNoOpAction(MessageListItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {

    }
}
