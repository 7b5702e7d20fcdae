/*
 * Receives the ask list response for AskViewModel, turns each record into an AskItemViewModel row
 * and signals the view through uiState flags. Page 1 replaces the list and later pages add to it.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.AskIndexEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fills the ask list; works like MessageCenterObserver, except showError is set to true, not
 * toggled.
 */
final class AskIndexObserver implements Observer {
    final AskViewModel viewModel;
    AskIndexObserver(AskViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        // finishLoadmore is flipped rather than set, because ObservableBoolean notifies only when
        // its value changes. Flipping makes each call a fresh event, so this flip and the one in
        // onSubscribe are two separate signals.
        this.viewModel.uiState.finishLoadmore.set(!this.viewModel.uiState.finishLoadmore.get());
        this.viewModel.uiState.showError.set(true);
    }

    @Override
    public final void onNext(Object response) {
        AskIndexEntity entity = (AskIndexEntity) response;
        if (entity.getErrorCode() == 0) {
            if (this.viewModel.page == 1) {
                // Only the first page clears the list; a load-more response keeps the earlier
                // rows.
                this.viewModel.items.clear();
            }
            for (int i = 0; i < entity.getData().size(); i++) {
                this.viewModel.items.add(new AskItemViewModel(this.viewModel.context, entity.getData().get(i)));
            }
            if (this.viewModel.items.size() > 0) {
                // The check runs on the merged list, so if page 1 gave 10 rows and page 2 gives
                // none, showContent still fires, not showEmpty.
                this.viewModel.uiState.showContent.set(!this.viewModel.uiState.showContent.get());
            }else {
                this.viewModel.uiState.showEmpty.set(!this.viewModel.uiState.showEmpty.get());
            }
        }else {
            ToastUtils.showLong(entity.getMsg());
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.uiState.finishLoadmore.set(!this.viewModel.uiState.finishLoadmore.get());
    }
}
