/*
 * Receives the exercise list response for CourseExerViewModel, rebuilding its rows and flipping
 * one of its state flags.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.CourseExerEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CourseExerSubscriber
    implements Observer
{

    final CourseExerViewModel viewModel;

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onError(Throwable throwable)
    {
        // The flag is flipped, not set to true, so every failure changes the value.
        // ObservableBoolean only notifies when the value changes.
        viewModel.state.loadError.set(!viewModel.state.loadError.get());
    }

    @Override
    public final void onNext(Object response)
    {
        CourseExerEntity entity = (CourseExerEntity)response;
        // A nonzero error code only shows the message as a long toast; the existing rows and flags
        // stay as they were.
        if(entity.getErrorCode() == 0)
        {
            // Clearing first makes a repeated load replace the rows instead of appending to them.
            viewModel.exerItems.clear();
            for(int i = 0; i < entity.getData().size(); i++)
                viewModel.exerItems.add(new CourseExerItemViewModel(viewModel.context, entity.getData().get(i)));

            // Exactly one of hasItems or empty is flipped per successful response.
            if(viewModel.exerItems.size() > 0)
                viewModel.state.hasItems.set(!viewModel.state.hasItems.get());
            else
                viewModel.state.empty.set(!viewModel.state.empty.get());
        } else
        {
            ToastUtils.showLong(entity.getMsg());
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable)
    {
    }

    CourseExerSubscriber(CourseExerViewModel viewModel)
    {
        this.viewModel = viewModel;
    }
}
