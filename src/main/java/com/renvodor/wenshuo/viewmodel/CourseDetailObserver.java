/*
 * Receives the course detail reply through BaseObserver and stores it on CourseDetailViewModel,
 * where the buy, ask and favorite actions read it, then hands it to the detail activity. A failure
 * flips hasError and shows the error message.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.support.annotation.RequiresApi;

import com.renvodor.wenshuo.entity.CourseDetailEntity;
import com.renvodor.wenshuo.http.BaseObserver;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.utils.ToastUtils;

final class CourseDetailObserver extends BaseObserver {
    final CourseDetailViewModel viewModel;

    CourseDetailObserver(CourseDetailViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    @RequiresApi(api = 21)
    @Override
    protected final void onResult(Object response) throws Exception {
        CourseDetailEntity rspDetail = (CourseDetailEntity) response;
        // A null reply leaves the previous detail and the state flags untouched.
        if (null != rspDetail) {
            viewModel.detail = rspDetail;

            // The flag is flipped rather than set, so each successful load notifies the binding,
            // including a second load.
            viewModel.state.hasData.set(!viewModel.state.hasData.get());
            ((CourseDetailActivity) viewModel.context).setData(rspDetail);
        }
    }

    @Override
    protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {
        viewModel.state.hasError.set(!viewModel.state.hasError.get());
        ToastUtils.showLong(throwable.message);
    }
}
