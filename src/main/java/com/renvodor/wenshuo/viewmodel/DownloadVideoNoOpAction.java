/*
 * An action that does nothing when called; DownloadVideoViewModel uses it for its click command,
 * so tapping a download row has no effect.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class DownloadVideoNoOpAction implements BindingAction {
    final DownloadVideoViewModel viewModel;

    DownloadVideoNoOpAction(DownloadVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
    }
}
