/*
 * Receives the news category list. On success with categories, it loads news for the current
 * cateId, stores the categories and shows them as labels whose taps go to
 * CategoryButtonClickListener. A non-zero error code only shows the message, and a stream error
 * flips the error flag.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.NewsCategoryEntity;
import com.renvodor.wenshuo.ui.activity.NewsListActivity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

final class NewsCategorySubscriber implements Observer<NewsCategoryEntity> {
    final NewsListViewModel viewModel;

    NewsCategorySubscriber(NewsListViewModel newsListViewModel) {
        viewModel = newsListViewModel;
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public final void onNext(@NonNull NewsCategoryEntity entity) {
        if (entity.getErrorCode() == 0) {
            if (entity.getData() != null && entity.getData().size() > 0) {
                //加载新闻
                viewModel.loadNews(viewModel.cateId);
                // The next two lines cast the context to NewsListActivity, so this path needs that
                // activity as its context or it throws ClassCastException.
                viewModel.categories = entity.getData();
                ((NewsListActivity) viewModel.context).lineBreakLayout.setLables(viewModel.categories, false);
                ((NewsListActivity) viewModel.context).lineBreakLayout.setOnCertainButtonClickListener(new CategoryButtonClickListener(this));
            }
        } else {
            ToastUtils.showLong(entity.getMsg());
        }
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        // Flipping changes the value every time, so the field notifies its observers on each
        // error.
        viewModel.loadState.error.set(!viewModel.loadState.error.get());
    }

    @Override
    public final void onComplete() {

    }
}
