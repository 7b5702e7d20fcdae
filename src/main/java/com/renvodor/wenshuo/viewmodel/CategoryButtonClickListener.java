/*
 * Handles a tap on a news category label: the tapped position indexes the categories list stored
 * by NewsCategorySubscriber, and that entry's id becomes cateId before news for it is loaded.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.widget.LineBreakLayout;

final class CategoryButtonClickListener implements LineBreakLayout.OnCertainButtonClickListener {
    final NewsCategorySubscriber categorySubscriber;

    CategoryButtonClickListener(NewsCategorySubscriber newsCategorySubscriber) {
        categorySubscriber = newsCategorySubscriber;
    }

    @Override
    public final void onCertainButtonClick(int position) {
        //切换分类
        categorySubscriber.viewModel.cateId = categorySubscriber.viewModel.categories.get(position).getId();
        // Page 1 makes NewsListSubscriber clear newsItems before adding, so the list is replaced
        // rather than appended to.
        categorySubscriber.viewModel.page = 1;
        categorySubscriber.viewModel.loadNews(categorySubscriber.viewModel.cateId);
    }
}
