/*
 * RxJava observer for a download video screen request. Every callback has an empty body, so the
 * response, any error and completion are all discarded, and the subscription is not kept.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.http.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class DownloadVideoPlayLogSubscriber implements Observer<BaseResponse> {

    final DownloadVideoActivity activity;

    DownloadVideoPlayLogSubscriber(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(BaseResponse response) {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
