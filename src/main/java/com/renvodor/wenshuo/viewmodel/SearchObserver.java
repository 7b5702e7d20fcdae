/*
 * Consumes search responses for SearchViewModel: on page 1 it empties the item list first, on
 * later pages it appends, and each entity row is wrapped in a SearchItemViewModel. UI flags are
 * flipped rather than set so each event fires a change notification whatever the flag held before.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.entity.SearchListEntity;
import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class SearchObserver implements Observer {
    SearchObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onSubscribe(Disposable disposable) {
        viewModel.uiState.loading.set(!viewModel.uiState.loading.get());
    }

    public final void onNext(Object result) {
        SearchListEntity entity = (SearchListEntity) result;
        // A nonzero error code only shows the server message and leaves the list as it was.
        if (entity.getErrorCode() == 0) {
            if (viewModel.page == 1) {
                viewModel.items.clear();
            }

            int i = 0;
            while (i < entity.getData().size()) {
                SearchItemViewModel item = new SearchItemViewModel(viewModel.context,
                        entity.getData().get(i));
                viewModel.items.add(item);
                ++i;
            }
            // The check looks at the whole list, so an empty later page after earlier results
            // still reports data.
            if (viewModel.items.size() > 0) {
                viewModel.uiState.hasData.set(!viewModel.uiState.hasData.get());
            } else {
                viewModel.uiState.empty.set(!viewModel.uiState.empty.get());
            }
        } else {
            ToastUtils.showLong(entity.getMsg());
        }
    }

    public final void onError(Throwable throwable) {
        // Both loading and error are flipped so the layout sees each of them change.
        viewModel.uiState.loading.set(!viewModel.uiState.loading.get());
        viewModel.uiState.error.set(!viewModel.uiState.error.get());
    }

    public final void onComplete() {
    }

    final SearchViewModel viewModel;
}
