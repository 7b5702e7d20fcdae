/*
 * First password recovery screen. It creates a SendCodeViewModel that is given the binding, and it
 * sets up a toolbar with a back icon, a dark title and no right-hand action.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityFindpwdBinding;
import com.renvodor.wenshuo.viewmodel.SendCodeViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

public class FindPwdActivity extends BaseActivity<ActivityFindpwdBinding, SendCodeViewModel> {


    @Override
    public SendCodeViewModel initViewModel() {
        // Passing the binding gives the view model the form's views, so the binding must already
        // be inflated here.
        return new SendCodeViewModel(this, binding);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.getMoreTv().setVisibility(View.GONE);
        myToolbar.setTopBar("找回密码");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_findpwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
