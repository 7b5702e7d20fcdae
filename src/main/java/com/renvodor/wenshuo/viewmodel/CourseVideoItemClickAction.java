/*
 * Click handler for one playlist row: rows whose is_free value is 2 ignore the click, and every
 * other row asks the parent view model to play the video at the row's index.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class CourseVideoItemClickAction implements BindingAction {
    final CourseVideoPlaylistItemViewModel viewModel;

    CourseVideoItemClickAction(CourseVideoPlaylistItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // An is_free value of 2 is the same case in which the row view model shows the lock icon,
        // so locked rows never start playback.
        if (this.viewModel.videoData.getIs_free() != 2)
            this.viewModel.parentModel.playAt(this.viewModel.position);
    }
}
