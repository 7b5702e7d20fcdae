/*
 * Applies a study record page response to StudyRecordViewModel. Subscribing and failing both
 * invert the loading flag, and a failure also inverts error. A success clears items for page 1 and
 * appends each returned course as a row. It then inverts hasData or empty, depending on whether
 * any rows exist.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.StudyCourseListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

final class StudyRecordObserver implements io.reactivex.Observer {
    final StudyRecordViewModel viewModel;

    StudyRecordObserver(StudyRecordViewModel studyRecordViewModel) {
        this.viewModel = studyRecordViewModel;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        this.viewModel.uiState.loading.set(!this.viewModel.uiState.loading.get());
        this.viewModel.uiState.error.set(!this.viewModel.uiState.error.get());
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        this.viewModel.uiState.loading.set(!this.viewModel.uiState.loading.get());
    }

    @Override
    public final void onNext(Object response) {
        StudyCourseListEntity entity = (StudyCourseListEntity) response;
        if (entity.getErrorCode() == 0) {
            // Only page 1 replaces the list and later pages append; for example, 10 rows plus a
            // 5-row page 2 give 15.
            if (this.viewModel.page == 1) {
                this.viewModel.items.clear();
            }
            for (int i = 0; i < entity.getData().size(); i++) {
                this.viewModel.items.add(new StudyRecordItemViewModel(this.viewModel.context, entity.getData().get(i)));
            }
            if (this.viewModel.items.size() > 0) {
                this.viewModel.uiState.hasData.set(!this.viewModel.uiState.hasData.get());
                return;
            }
            this.viewModel.uiState.empty.set(!this.viewModel.uiState.empty.get());
            return;
        }
        // A nonzero error code leaves items and flags untouched and shows the server message.
        ToastUtils.showLong(entity.getMsg());
    }
}
