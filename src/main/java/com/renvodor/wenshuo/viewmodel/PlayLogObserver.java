/*
 * Subscriber for the play-log request posted by CourseVideoViewModel.startPlay; every callback is
 * empty, so the response and any error are ignored and playback does not depend on the log result.
 */
package com.renvodor.wenshuo.viewmodel;

final class PlayLogObserver implements io.reactivex.Observer {
    final CourseVideoViewModel viewModel;

    PlayLogObserver(CourseVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object response) {
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }
}
