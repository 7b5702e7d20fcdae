/*
 * Receives the category response for the ask screen. When it succeeds with categories, it restarts
 * paging at page 1, requests that page for the current cateId, and fills the view's line-break
 * label layout with the categories. A non-zero error code or a stream error sets hasLoaded to
 * true.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.AskCategoryEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

final class AskCategorySubscriber implements Observer<AskCategoryEntity> {
    final AskViewModel viewModel;

    AskCategorySubscriber(AskViewModel askViewModel) {
        viewModel = askViewModel;
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public final void onNext(@NonNull AskCategoryEntity entity) {
        if (entity.getErrorCode() == 0) {
            // A successful response with a null or empty list changes nothing: hasLoaded, page and
            // the labels keep their values.
            if (entity.getData() != null && entity.getData().size() > 0) {
                //加载问答
                viewModel.hasLoaded = false;
                viewModel.page = 1;
                // The page request starts before categories is replaced, so it uses whichever
                // cateId the view model already holds.
                viewModel.loadPage(viewModel.cateId);
                viewModel.categories = entity.getData();
                viewModel.view.lineBreakLayout.setLables(viewModel.categories, false);
                viewModel.view.lineBreakLayout.setOnCertainButtonClickListener(new LineBreakClickListener(this));
            }
        } else {
            ToastUtils.showLong(entity.getMsg());
            viewModel.hasLoaded = true;
        }
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        viewModel.hasLoaded = true;
        // This sets the value to true, where the other subscribers here flip their flags.
        viewModel.uiState.showError.set(true);
    }

    @Override
    public final void onComplete() {

    }
}
