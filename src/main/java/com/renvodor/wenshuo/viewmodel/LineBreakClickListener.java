package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.widget.LineBreakLayoutAsk;

final class LineBreakClickListener implements LineBreakLayoutAsk.OnCertainButtonClickListener {
    LineBreakClickListener(AskTypeItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onCertainButtonClick(int index) {
        viewModel.parentViewModel.selectedType = index;
        viewModel.parentViewModel.page = 1;
        viewModel.parentViewModel.loadAskList(viewModel.parentViewModel.selectedType);
    }

    final AskTypeItemViewModel viewModel;
}
