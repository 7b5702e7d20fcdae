/*
 * Switches the questions fragment's loading layout to its error view whenever uiChange.errorShown
 * changes, whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class QuestionsErrorCallback extends Observable.OnPropertyChangedCallback {
    final QuestionsFragment fragment;

    QuestionsErrorCallback(QuestionsFragment questionsFragment) {
        this.fragment = questionsFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showError();
    }
}
