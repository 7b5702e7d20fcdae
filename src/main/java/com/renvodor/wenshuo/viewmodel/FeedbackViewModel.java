/*
 * Holds the feedback page binding and exposes submitCommand, which runs SubmitFeedbackAction to
 * read the form and send it.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.ActivityFeedbackBinding;

/**
 * 意见反馈 viewmodel
 */

public class FeedbackViewModel extends BaseViewModel {

    /**
     * submitCommand is created before the constructor sets this field; that works because the
     * action reads binding only when it is called.
     */
    ActivityFeedbackBinding binding;

    public FeedbackViewModel(Context context, ActivityFeedbackBinding binding) {
        super(context);
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 提交
     */
    public BindingCommand submitCommand = new BindingCommand(new SubmitFeedbackAction(this));
}
