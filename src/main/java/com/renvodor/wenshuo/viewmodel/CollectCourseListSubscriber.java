/*
 * Receives the collected-course list reply and rebuilds the parent view model's rows from it. It
 * also drives the LoadState flags that the page binds to. Each flag change flips the current value
 * instead of assigning a fixed one.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.CollectCourseListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CollectCourseListSubscriber implements Observer<CollectCourseListEntity> {

    final CollectCourseListViewModel viewModel;

    CollectCourseListSubscriber(CollectCourseListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Flips loading when the request starts; of the other callbacks, only onError flips it
        // again.
        viewModel.loadState.loading.set(!viewModel.loadState.loading.get());
    }

    @Override
    public final void onNext(CollectCourseListEntity collectCourseListEntity) {
        if (collectCourseListEntity.getErrorCode() == 0) {
            // The list is cleared before it is refilled, so each successful load replaces every
            // row.
            viewModel.collectCourses.clear();
            for (int i = 0; i < collectCourseListEntity.getData().size(); i++) {
                viewModel.collectCourses.add(new CollectCourseItemViewModel(viewModel.context,
                        collectCourseListEntity.getData().get(i), viewModel));
            }
            // Only one of hasContent or empty is flipped, chosen by whether any row arrived.
            if (viewModel.collectCourses.size() > 0) {
                viewModel.loadState.hasContent.set(!viewModel.loadState.hasContent.get());
            } else {
                viewModel.loadState.empty.set(!viewModel.loadState.empty.get());
            }
        } else {
            // A nonzero error code shows the server message as a toast and leaves the rows and
            // flags unchanged.
            ToastUtils.showLong(collectCourseListEntity.getMsg());
        }
    }

    @Override
    public final void onError(Throwable e) {
        viewModel.loadState.loading.set(!viewModel.loadState.loading.get());
        // A failure flips both loading and error.
        viewModel.loadState.error.set(!viewModel.loadState.error.get());
    }

    @Override
    public final void onComplete() {

    }
}
