/*
 * Opens the video screen once the course video list arrives for CourseDetailViewModel. Playback
 * starts at the first entry, and the screen is titled with the loaded course's title. A nonzero
 * error code or a stream error opens nothing.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.entity.CourseVideoEntity;
import com.renvodor.wenshuo.ui.activity.CourseVideoActivity;

import java.io.Serializable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CourseVideoObserver implements Observer {
    final CourseDetailViewModel viewModel;

    CourseVideoObserver(CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }

    @Override
    public final void onNext(Object response) {
        CourseVideoEntity courseVideoEntity = (CourseVideoEntity) response;
        if (courseVideoEntity.getErrorCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("posi", 0);
            // The title comes from the stored detail, so the detail must have loaded before the
            // video request is made.
            bundle.putString("title", viewModel.detail.getDetail().getTitle());
            bundle.putSerializable("list", (Serializable) courseVideoEntity.getData());
            viewModel.startActivity(CourseVideoActivity.class, bundle);

        }
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
