/*
 * Receives the questions-info response for QuestionsViewModel, stores the entity and asks the view
 * model to render it, then drives the content, empty and error UI flags and closes the loading
 * dialog. The refresh flag is passed unchanged to showQuestionsInfo.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.entity.QuestionsInfoEntity;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class QuestionsInfoSubscriber extends BaseSubscriber {
    QuestionsInfoSubscriber(QuestionsViewModel viewModel, Context context, boolean refresh) {
        super(context);
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    protected final void onResult(Object result) {
        QuestionsInfoEntity entity = (QuestionsInfoEntity) result;
        // A null entity keeps the previously stored info and skips rendering.
        if (entity != null) {
            viewModel.questionsInfo.set(entity);
            viewModel.showQuestionsInfo(refresh);
        }
    }

    public final void onNext(BaseResponse response) {
        super.onNext(response);
        if (response.isOk()) {
            // The flag is flipped instead of set to true because ObservableBoolean only notifies
            // when the value changes, so flipping fires a notification on every response.
            viewModel.uiChange.contentShown.set(!viewModel.uiChange.contentShown.get());
        } else {
            // On a non-ok response the server message becomes the empty-state text before the
            // empty flag is flipped.
            viewModel.uiChange.emptyText.set(response.getMsg());
            viewModel.uiChange.emptyShown.set(!viewModel.uiChange.emptyShown.get());
        }
        viewModel.stopLoadingDialog();
    }

    protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {
        // The dialog is closed first so a failed request does not leave it showing.
        viewModel.stopLoadingDialog();
        viewModel.uiChange.errorShown.set(!viewModel.uiChange.errorShown.get());
        ToastUtils.showLong(throwable.message);
    }

    final QuestionsViewModel viewModel;
    final boolean refresh;
}
