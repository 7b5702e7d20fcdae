package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class LoadMoreAction implements BindingAction {
    private final AskViewModel state;

    LoadMoreAction(AskViewModel state) {
        this.state = state;
    }

    @Override
    public void call() {
        state.page++;
        state.loadPage(state.cateId);
    }
}
