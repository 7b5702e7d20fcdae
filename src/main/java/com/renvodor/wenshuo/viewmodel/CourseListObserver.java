/*
 * Applies one page of the course list reply to CourseListViewModel. Page 1 replaces the items and
 * later pages are appended, then a flag tells the layout whether anything is shown. A stream error
 * flips isLoading, which onSubscribe flipped at the start, and flips hasError; a nonzero error
 * code only shows the server message.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.CourseListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CourseListObserver implements Observer {
    final CourseListViewModel viewModel;

    CourseListObserver(CourseListViewModel viewModel) {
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
            // Clearing only on page 1 makes a refresh replace the list while later pages append to
            // it; after two pages of 10 rows the list holds 20.
            if (viewModel.page == 1) {
                viewModel.items.clear();
            }
            for (int i = 0; i < courseListEntity.getData().size(); i++) {
                viewModel.items.add(new CourseItemViewModel(viewModel.context, courseListEntity.getData().get(i)));
            }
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
