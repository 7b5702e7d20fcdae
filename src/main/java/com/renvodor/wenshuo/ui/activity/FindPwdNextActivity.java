/*
 * Second password recovery step. It receives the phone and code from the intent and hands both,
 * together with the binding, to FindPasswordViewModel. initData only sets up the toolbar.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityFindpwdNextBinding;
import com.renvodor.wenshuo.viewmodel.FindPasswordViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * 找回密码
 */
public class FindPwdNextActivity extends BaseActivity<ActivityFindpwdNextBinding, FindPasswordViewModel> {

    private String phone;
    private String code;

    @Override
    public void initParam() {
        super.initParam();
        // Requires a "bundle" extra. If the phone or code key is missing, that field stays null
        // and is passed on as null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        phone = bundle.getString("phone");
        code = bundle.getString("code");
    }

    @Override
    public FindPasswordViewModel initViewModel() {
        // Depends on initParam having filled phone and code first.
        return new FindPasswordViewModel(this, binding, phone, code);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.getMoreTv().setVisibility(View.GONE);
        myToolbar.setTopBar("设置新密码");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_findpwd_next;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
