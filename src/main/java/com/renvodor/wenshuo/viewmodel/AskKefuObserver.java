/*
 * Feeds the response of an AskViewModel request back into that view model. A success with data is
 * stored in kefuEntity and shown in the view's title and content texts. A nonzero error code shows
 * the server message as a long toast.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.AskKefuEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

final class AskKefuObserver implements io.reactivex.Observer {
    final AskViewModel viewModel;

    AskKefuObserver(AskViewModel askViewModel) {
        this.viewModel = askViewModel;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object response) {
        AskKefuEntity entity = (AskKefuEntity) response;
        if (entity.getErrorCode() == 0) {
            // A zero error code with null data falls through and changes nothing, so the texts
            // keep their previous values.
            if (entity.getData() != null) {
                this.viewModel.kefuEntity = entity.getData();
                this.viewModel.view.titleText.setText(this.viewModel.kefuEntity.getTitle());
                this.viewModel.view.contentText.setText(this.viewModel.kefuEntity.getContent());
                return;
            }
        } else {
            ToastUtils.showLong(entity.getMsg());
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Unlike the other observers, this one sets showError to true outright instead of toggling it.
        this.viewModel.uiState.showError.set(true);
    }
}
