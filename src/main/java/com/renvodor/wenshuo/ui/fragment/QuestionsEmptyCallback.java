/*
 * Shows the questions fragment's empty view and fills in the empty-state message from the view
 * model.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class QuestionsEmptyCallback extends Observable.OnPropertyChangedCallback {
    final QuestionsFragment fragment;

    QuestionsEmptyCallback(QuestionsFragment questionsFragment) {
        this.fragment = questionsFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showEmpty();
        // emptyText is read when this callback fires, so the view model has to set it before it
        // changes emptyShown, or the previous text stays on screen.
        fragment.vLoading.setEmptyText(fragment.viewModel.uiChange.emptyText.get());
    }
}
