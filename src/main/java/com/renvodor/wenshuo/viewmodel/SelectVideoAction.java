/*
 * Tap action for a playlist row that asks the row's parent player view model to play the row at
 * its stored position.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

/**
 * 选取url
 */
final class SelectVideoAction implements BindingAction {
    private final DownloadVideoPlaylistItemViewModel viewModel;

    SelectVideoAction(DownloadVideoPlaylistItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.parent.playVideo(viewModel.position);
    }
}
