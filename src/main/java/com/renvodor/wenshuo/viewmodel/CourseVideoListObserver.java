/*
 * Handles the course video list response for SelectDownloadViewModel. A zero error code stores the
 * entity and rebuilds the row list; any other code shows the server message as a long toast.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.CourseVideoListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

final class CourseVideoListObserver implements io.reactivex.Observer {
    final SelectDownloadViewModel viewModel;

    CourseVideoListObserver(SelectDownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object response) {
        CourseVideoListEntity entity = (CourseVideoListEntity) response;
        if (entity.getErrorCode() == 0) {
            if (entity != null) {
                // Must be stored before fillItems, because fillItems reads courseVideoList and
                // returns without building rows when it is null.
                this.viewModel.courseVideoList.set(entity);
                this.viewModel.fillItems();
                return;
            }
        } else {
            ToastUtils.showLong(entity.getMsg());
        }
    }

    @Override
    public final void onError(Throwable th) {
        // A network or parse error toggles the error flag; no message is shown.
        this.viewModel.uiState.showError.set(!this.viewModel.uiState.showError.get());
    }

    @Override
    public final void onComplete() {
    }
}
