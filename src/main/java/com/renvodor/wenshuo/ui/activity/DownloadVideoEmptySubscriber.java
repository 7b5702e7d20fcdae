package com.renvodor.wenshuo.ui.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscriber that ignores all events; it is used only to start a stream whose result is not
 * needed.
 */
final class DownloadVideoEmptySubscriber implements Observer {

    final DownloadVideoActivity activity;

    DownloadVideoEmptySubscriber(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(Object t) {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
