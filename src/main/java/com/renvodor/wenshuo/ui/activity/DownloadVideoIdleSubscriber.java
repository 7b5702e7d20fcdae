package com.renvodor.wenshuo.ui.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscriber that drops every event and error, so failures of its stream go unnoticed.
 */
final class DownloadVideoIdleSubscriber implements Observer {

    final DownloadVideoActivity activity;

    DownloadVideoIdleSubscriber(DownloadVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object mData) {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
