/*
 * Feedback screen. The view model receives the binding, and initData titles the toolbar, hides its
 * right-hand action, and fills the phone field when the signed-in user has a stored phone.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.databinding.ActivityFeedbackBinding;
import com.renvodor.wenshuo.viewmodel.FeedbackViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    @Override
    public FeedbackViewModel initViewModel() {
        // Uses binding, so the binding must already exist when the view model is created.
        return new FeedbackViewModel(this, binding);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.getMoreTv().setVisibility(View.GONE);
        myToolbar.setTopBar("意见反馈");
        // An empty or missing phone leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(UserManager.getPhone()))
            binding.phoneEdit.setText(UserManager.getPhone());
    }

    @Override
    public int initContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
