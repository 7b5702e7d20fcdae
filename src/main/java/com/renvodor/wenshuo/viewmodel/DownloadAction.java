/*
 * Opens DownloadManagerActivity with currentItem set to 0 in the extras bundle.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.DownloadManagerActivity;

final class DownloadAction implements BindingAction {
    final ProfileViewModel viewModel;
    DownloadAction(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        // The receiving side reads this value by key, so the key string must match what
        // DownloadManagerActivity expects.
        bundle.putInt("currentItem", 0);
        this.viewModel.startActivity(DownloadManagerActivity.class, bundle);
    }
}
