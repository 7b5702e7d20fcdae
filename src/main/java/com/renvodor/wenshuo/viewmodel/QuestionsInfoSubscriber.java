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

    public final void onNext(Object response) {
        this.onNext((BaseResponse) response);
    }

    protected final void onResult(Object result) {
        QuestionsInfoEntity entity = (QuestionsInfoEntity) result;
        if (entity != null) {
            viewModel.questionsInfo.set(entity);
            viewModel.showQuestions(refresh);
        }
    }

    public final void onNext(BaseResponse response) {
        super.onNext(response);
        if (response.isOk()) {
            viewModel.uiChange.responseOk.set(!viewModel.uiChange.responseOk.get());
        } else {
            viewModel.uiChange.failedMessage.set(response.getMsg());
            viewModel.uiChange.responseFailed.set(!viewModel.uiChange.responseFailed.get());
        }
        viewModel.finishLoading();
    }

    protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {
        viewModel.finishLoading();
        viewModel.uiChange.requestError.set(!viewModel.uiChange.requestError.get());
        ToastUtils.showLong(throwable.message);
    }

    final QuestionsViewModel viewModel;
    final boolean refresh;
}
