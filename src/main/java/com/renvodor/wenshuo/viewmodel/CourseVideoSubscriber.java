/*
 * Receives the video list response for CourseCatalogViewModel, rebuilding its rows and flipping
 * one of its state flags.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.CourseVideoEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CourseVideoSubscriber
    implements Observer
{

    final CourseCatalogViewModel viewModel;

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onError(Throwable throwable)
    {
        // The flag is flipped, not set, so each failure changes it and ObservableBoolean notifies.
        viewModel.state.loadError.set(!viewModel.state.loadError.get());
    }

    @Override
    public final void onNext(Object response)
    {
        CourseVideoEntity entity = (CourseVideoEntity)response;
        if(entity.getErrorCode() == 0)
        {
            viewModel.videoItems.clear();
            for(int i = 0; i < entity.getData().size(); i++)
                viewModel.videoItems.add(new CourseVideoItemViewModel(viewModel.context, entity.getData().get(i), i, entity.getData(), viewModel.courseTitle));

            // Exactly one of hasItems or empty is flipped per successful response.
            if(viewModel.videoItems.size() > 0)
                viewModel.state.hasItems.set(!viewModel.state.hasItems.get());
            else
                viewModel.state.empty.set(!viewModel.state.empty.get());
        } else
        {
            // A nonzero error code only shows the server message; the rows and flags are left
            // untouched.
            ToastUtils.showLong(entity.getMsg());
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable)
    {
    }

    CourseVideoSubscriber(CourseCatalogViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
