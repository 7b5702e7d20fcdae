/*
 * Receives the reply to the collect request from the course detail screen. On success it marks the
 * loaded course as a favorite and asks the detail activity to redraw its collect state; otherwise
 * it shows the server message.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CollectCourseObserver implements Observer {
    final CourseDetailViewModel viewModel;

    CollectCourseObserver(CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }

    @Override
    public final void onNext(Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        if (baseResponse.isOk()) {
            ToastUtils.showLong("收藏成功");
            // Setting the flag here lets FavoriteCourseAction answer the next tap with a toast
            // instead of sending the request again.
            viewModel.detail.getDetail().setIs_favorite(1);
            ((CourseDetailActivity) viewModel.context).setCollectData();
        } else {
            ToastUtils.showLong(baseResponse.getMsg());
        }
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
