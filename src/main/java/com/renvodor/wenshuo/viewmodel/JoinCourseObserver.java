package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * Handles the join request. onResult and onFailure are empty, so only the success toast in onNext
 * is ever shown.
 */
final class JoinCourseObserver extends BaseSubscriber<BaseResponse> {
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
        }
    }
}
