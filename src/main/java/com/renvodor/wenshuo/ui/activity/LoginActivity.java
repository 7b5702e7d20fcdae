/*
 * Phone login screen. LoginViewModel receives the binding to work on the form, and initData sets
 * up a toolbar with a back icon, a dark title and a hidden right-hand action.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.LoginBinding;
import com.renvodor.wenshuo.viewmodel.LoginViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

public class LoginActivity extends BaseActivity<LoginBinding, LoginViewModel> {


    @Override
    public LoginViewModel initViewModel() {
        // The binding must be inflated before this is called, because the view model receives it.
        return new LoginViewModel(this, binding);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.getMoreTv().setVisibility(View.GONE);
        myToolbar.setTopBar("手机号登录");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
