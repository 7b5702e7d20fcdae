package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * Handles the join request. onResult and onFailure are empty; onNext shows the success toast and
 * reloads the detail, which then shows the course as bought.
 */
final class JoinCourseObserver extends BaseSubscriber {
    final CourseDetailViewModel viewModel;

    JoinCourseObserver(CourseDetailViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected final void onResult(Object response) {

    }

    @Override
    protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {

    }

    @Override
    public final void onNext(BaseResponse response) {
        // The base class runs first, then the toast is shown only when isOk() is true. A failed
        // join stays silent here.
        super.onNext(response);
        //加入学习成功
        if (response.isOk()) {
            ToastUtils.showLong("加入学习成功");
            viewModel.loadDetail();
        }
    }
}
