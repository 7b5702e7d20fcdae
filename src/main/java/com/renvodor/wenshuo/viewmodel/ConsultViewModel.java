/*
 * Backs the course question screen. It holds the data binding and the course id it was opened
 * with, and exposes one submit command wired to ConsultSubmitAction, which reads both to build the
 * request.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.ActivityCourseAskBinding;

public final class ConsultViewModel extends BaseViewModel {

    public BindingCommand submitCommand;
    ActivityCourseAskBinding binding;
    int courseId;

    public ConsultViewModel(Context context, ActivityCourseAskBinding binding, int courseId) {
        super(context);
        this.submitCommand = new BindingCommand(new ConsultSubmitAction(this));
        this.binding = binding;
        this.courseId = courseId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
