/*
 * Switches the Ask fragment's loading layout to its content view whenever the observed property
 * changes, whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class AskContentCallback extends Observable.OnPropertyChangedCallback {
    final AskFragment fragment;

    AskContentCallback(AskFragment askFragment) {
        this.fragment = askFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showContent();
    }
}
