/*
 * Fills the news list from one page of results: page 1 replaces newsItems, later pages append, and
 * each entry is wrapped in a NewsItemViewModel. The loadState flags are flipped rather than set,
 * so every subscribe, result or error changes a value and fires a notification.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.NewsListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

final class NewsListSubscriber implements Observer<NewsListEntity> {
    final NewsListViewModel viewModel;
    NewsListSubscriber(NewsListViewModel newsListViewModel) {
        viewModel = newsListViewModel;
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        viewModel.loadState.loading.set(!viewModel.loadState.loading.get());
    }

    @Override
    public final void onNext(@NonNull NewsListEntity newsListEntity) {
        if (newsListEntity.getErrorCode() == 0) {
            if (viewModel.page == 1) {
                // Example: page 1 with 10 items leaves 10 rows; page 2 with 10 more makes 20.
                viewModel.newsItems.clear();
            }
            // getData() is read without a null check, so a success code requires a list.
            for (int i = 0; i < newsListEntity.getData().size(); i++) {
                NewsItemViewModel itemViewModel = new NewsItemViewModel(viewModel.context, newsListEntity.getData().get(i));
                viewModel.newsItems.add(itemViewModel);
            }
            // The size check counts all rows, so an empty later page still flips hasContent when
            // earlier pages had rows.
            if (viewModel.newsItems.size() > 0)
                viewModel.loadState.hasContent.set(!viewModel.loadState.hasContent.get());
            else
                viewModel.loadState.empty.set(!viewModel.loadState.empty.get());
        } else {
            ToastUtils.showLong(newsListEntity.getMsg());
        }
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        viewModel.loadState.loading.set(!viewModel.loadState.loading.get());
        viewModel.loadState.error.set(!viewModel.loadState.error.get());

    }

    @Override
    public final void onComplete() {

    }
}
