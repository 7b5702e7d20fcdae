/*
 * Handles a category button tap by storing the tapped index as the AskViewModel's category id and
 * reloading that category from page 1.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.widget.LineBreakLayoutAsk;

final class LineBreakClickListener implements LineBreakLayoutAsk.OnCertainButtonClickListener {
    LineBreakClickListener(AskCategorySubscriber subscriber) {
        // Keeps only the subscriber's view model, not the subscriber itself.
        this.viewModel = subscriber.viewModel;
    }

    public final void onCertainButtonClick(int index) {
        viewModel.cateId = index;
        viewModel.page = 1;
        viewModel.loadPage(viewModel.cateId);
    }

    final AskViewModel viewModel;
}
