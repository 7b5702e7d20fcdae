/*
 * Receives one page of messages and merges it into MessageListViewModel: page 1 replaces the list,
 * and later pages append to it. LoadState flags are flipped rather than assigned.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.MessageListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class MessageListSubscriber implements Observer<MessageListEntity> {

    final MessageListViewModel viewModel;

    MessageListSubscriber(MessageListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Flips loading when the request starts; of the other callbacks, only onError flips it
        // again.
        viewModel.loadState.loading.set(!viewModel.loadState.loading.get());
    }

    @Override
    public final void onNext(MessageListEntity messageListEntity) {
        if (messageListEntity.getErrorCode() == 0) {
            // For example, a refresh sets page to 1 and clears the rows first, while load-more at
            // page 2 keeps the earlier rows and adds the new ones after them.
            if (viewModel.page == 1) {
                viewModel.messages.clear();
            }
            for (int i = 0; i < messageListEntity.getData().size(); i++) {
                viewModel.messages.add(new MessageListItemViewModel(viewModel.context,
                        messageListEntity.getData().get(i)));
            }
            if (viewModel.messages.size() > 0) {
                // This checks the whole list, so a later page that returns no rows still counts as
                // content when earlier rows exist.
                viewModel.loadState.hasContent.set(!viewModel.loadState.hasContent.get());
            } else {
                viewModel.loadState.empty.set(!viewModel.loadState.empty.get());
            }
        } else {
            // A nonzero error code shows the message as a toast and leaves the list untouched.
            ToastUtils.showLong(messageListEntity.getMsg());
        }
    }

    @Override
    public final void onError(Throwable e) {
        viewModel.loadState.loading.set(!viewModel.loadState.loading.get());
        // A failure flips both loading and error.
        viewModel.loadState.error.set(!viewModel.loadState.error.get());
    }

    @Override
    public final void onComplete() {

    }
}
