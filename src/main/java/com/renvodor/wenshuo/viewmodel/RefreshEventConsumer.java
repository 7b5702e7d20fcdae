/*
 * Reloads the course detail when it receives the string event "CourseDetailViewModel-refresh". Any
 * other string is ignored.
 */
package com.renvodor.wenshuo.viewmodel;

import io.reactivex.functions.Consumer;

final class RefreshEventConsumer implements Consumer<Object> {
    final CourseDetailViewModel viewModel;

    RefreshEventConsumer(CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object event) throws Exception {
        String msg = (String) event;
        if (msg.equals("CourseDetailViewModel-refresh")) {
            viewModel.loadDetail();
        }
    }
}
