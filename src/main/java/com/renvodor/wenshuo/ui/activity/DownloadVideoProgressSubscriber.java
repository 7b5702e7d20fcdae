/*
 * RxJava observer for a download video screen request. Each callback has an empty body, so the
 * response, any error and completion have no effect, and the Disposable is not stored.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.http.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class DownloadVideoProgressSubscriber implements Observer<BaseResponse> {

    final DownloadVideoActivity activity;

    DownloadVideoProgressSubscriber(DownloadVideoActivity activity) {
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
