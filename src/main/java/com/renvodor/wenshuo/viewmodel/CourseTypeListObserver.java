/*
 * Merges one page of the course type list reply into CourseTypeListViewModel: it replaces the
 * items on page 1 and appends on later pages, then flips hasData or isEmpty according to the total
 * item count. A stream error flips isLoading, which onSubscribe flipped at the start, and flips
 * hasError; a nonzero error code only shows the server message.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.CourseListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CourseTypeListObserver implements Observer {
    final CourseTypeListViewModel viewModel;

    CourseTypeListObserver(CourseTypeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        viewModel.uiState.isLoading.set(!viewModel.uiState.isLoading.get());
    }

    @Override
    public final void onNext(Object response) {
        CourseListEntity courseListEntity = (CourseListEntity) response;
        if (courseListEntity.getErrorCode() == 0) {
            if (viewModel.page == 1) {
                viewModel.items.clear();
            }
            for (int i = 0; i < courseListEntity.getData().size(); i++) {
                viewModel.items.add(new CourseItemViewModel(viewModel.context, courseListEntity.getData().get(i)));
            }
            // The check uses the whole list, so an empty later page after a full first page still
            // flips hasData, not isEmpty.
            if (viewModel.items.size() > 0) {
                viewModel.uiState.hasData.set(!viewModel.uiState.hasData.get());
            } else {
                viewModel.uiState.isEmpty.set(!viewModel.uiState.isEmpty.get());
            }
        } else {
            ToastUtils.showLong(courseListEntity.getMsg());
        }
    }

    @Override
    public final void onError(Throwable e) {
        viewModel.uiState.isLoading.set(!viewModel.uiState.isLoading.get());
        viewModel.uiState.hasError.set(!viewModel.uiState.hasError.get());
    }

    @Override
    public final void onComplete() {

    }
}
