/*
 * RxJava observer for a request that saves the playback position. It only writes debug logs, and
 * it keeps the progress value solely to include it in the success log; subscription and completion
 * are ignored.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CourseVideoProgressSubscriber implements Observer<BaseResponse> {

    final CourseVideoActivity activity;
    final double progress;

    CourseVideoProgressSubscriber(CourseVideoActivity activity, double progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(BaseResponse response) {
        LogUtils.d("播放进度保存111");
        // An error code of 0 is the success case; any other code produces only the first log line,
        // with no progress value.
        if (response.getErrorCode() == 0) {
            LogUtils.d("播放进度保存成功" + progress);
        }
    }

    @Override
    public final void onError(Throwable e) {
        LogUtils.d("播放进度保存222");
    }

    @Override
    public final void onComplete() {

    }
}
