/*
 * Starts a new search on every text change: stores the text as the keyword, copies it to the
 * observable field, and resets to page 1 so the results replace the list.
 */
package com.renvodor.wenshuo.viewmodel;

import android.databinding.adapters.TextViewBindingAdapter;

final class SearchTextChangedListener implements TextViewBindingAdapter.OnTextChanged {
    SearchTextChangedListener(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        viewModel.keyword = text.toString();
        viewModel.keywordObservable.set(viewModel.keyword);
        viewModel.page = 1;
        viewModel.search();
    }

    final SearchViewModel viewModel;
}
