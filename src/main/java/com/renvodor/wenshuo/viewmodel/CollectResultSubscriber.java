/*
 * Handles the collect reply for one course row. When the reply reports ok, it asks the row's
 * parent list view model to reload the collection.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;

final class CollectResultSubscriber extends BaseSubscriber<Object> {

    final CollectCourseItemViewModel viewModel;

    CollectResultSubscriber(CollectCourseItemViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected final void onResult(Object o) {

    }

    @Override
    public final void onNext(BaseResponse baseResponse) {
        // A reply that is not ok leaves the list as it is.
        if (baseResponse.isOk()) {
            viewModel.listViewModel.loadCollectCourses();
        }
    }

    @Override
    protected final void onFailure(ExceptionHandle.ResponeThrowable throwable) {

    }
}
