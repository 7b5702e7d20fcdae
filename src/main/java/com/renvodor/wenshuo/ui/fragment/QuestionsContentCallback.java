/*
 * Switches the questions fragment's loading layout to its content view whenever
 * uiChange.contentShown changes, whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class QuestionsContentCallback extends Observable.OnPropertyChangedCallback {
    final QuestionsFragment fragment;

    QuestionsContentCallback(QuestionsFragment questionsFragment) {
        this.fragment = questionsFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showContent();
    }
}
