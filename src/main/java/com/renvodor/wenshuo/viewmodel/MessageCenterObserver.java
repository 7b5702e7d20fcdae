/*
 * Turns the message center response into MessageItemViewModel rows for MessageCenterViewModel and
 * signals the view by flipping uiChange flags. Page 1 replaces the list; later pages add to it.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.MessageCenterEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class MessageCenterObserver implements Observer {
    final MessageCenterViewModel viewModel;
    MessageCenterObserver(MessageCenterViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // showLoading is flipped on subscribe and flipped again on error, because
        // ObservableBoolean notifies only on a change. Each flip is one event for the view, not a
        // stored state.
        this.viewModel.uiChange.showLoading.set(!this.viewModel.uiChange.showLoading.get());
    }

    @Override
    public final void onError(Throwable e) {
        this.viewModel.uiChange.showLoading.set(!this.viewModel.uiChange.showLoading.get());
        this.viewModel.uiChange.loadFailed.set(!this.viewModel.uiChange.loadFailed.get());
    }

    @Override
    public final void onNext(Object response) {
        MessageCenterEntity entity = (MessageCenterEntity) response;
        if (entity.getErrorCode() == 0) {
            if (this.viewModel.page == 1) {
                this.viewModel.items.clear();
            }
            for (int i = 0; i < entity.getData().size(); i++) {
                // Each row keeps the owning view model so its actions can reset the list and
                // reload it.
                this.viewModel.items.add(new MessageItemViewModel(this.viewModel.context, entity.getData().get(i), this.viewModel));
            }
            if (this.viewModel.items.size() > 0) {
                // The check runs after merging, so an empty page 3 following 20 rows still fires
                // dataLoaded, not empty.
                this.viewModel.uiChange.dataLoaded.set(!this.viewModel.uiChange.dataLoaded.get());
            }else {
                this.viewModel.uiChange.empty.set(!this.viewModel.uiChange.empty.get());
            }
        }else {
            // A non-zero error code leaves the list unchanged and only shows the server message.
            ToastUtils.showLong(entity.getMsg());
        }
    }
}
