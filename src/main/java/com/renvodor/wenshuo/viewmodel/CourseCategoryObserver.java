/*
 * Handles the category list reply for CourseCategoryViewModel. A non-empty list goes to the
 * fragment's adapter and flips hasData, and an empty list flips isEmpty. A nonzero error code or a
 * stream error flips hasError.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.CourseCategoryEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CourseCategoryObserver implements Observer {
    final CourseCategoryViewModel viewModel;

    CourseCategoryObserver(CourseCategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }

    @Override
    public final void onNext(Object response) {
        CourseCategoryEntity courseCategoryEntity = (CourseCategoryEntity) response;
        if (courseCategoryEntity.getErrorCode() == 0) {
            if (courseCategoryEntity.getData().size() > 0) {
                viewModel.fragment.initAdapterData(courseCategoryEntity.getData());
                // Each flag is flipped rather than set to true, so every reply changes its value
                // and the binding is notified even when the flag was already true.
                viewModel.uiState.hasData.set(!viewModel.uiState.hasData.get());
            } else {
                viewModel.uiState.isEmpty.set(!viewModel.uiState.isEmpty.get());
            }
        } else {
            ToastUtils.showLong(courseCategoryEntity.getMsg());
            viewModel.uiState.hasError.set(!viewModel.uiState.hasError.get());
        }
    }

    @Override
    public final void onError(Throwable e) {
        viewModel.uiState.hasError.set(!viewModel.uiState.hasError.get());
    }

    @Override
    public final void onComplete() {

    }
}
