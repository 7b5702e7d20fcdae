/*
 * Sets up the phone-binding screen. It names the layout and the binding variable, hands the
 * generated binding to a BindPhoneViewModel, and styles the toolbar with a dark back icon, a dark
 * title and no right-hand action.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.BindPhoneBinding;
import com.renvodor.wenshuo.viewmodel.BindPhoneViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

public class BindPhoneActivity extends BaseActivity<BindPhoneBinding, BindPhoneViewModel> {


    @Override
    public void initParam() {
        super.initParam();

    }


    @Override
    public int initContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BindPhoneViewModel initViewModel() {
        // The view model receives the binding itself, so it has direct access to the screen's
        // views and not only to the bound viewModel variable.
        return new BindPhoneViewModel(this, binding);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.moreTvGone();
        myToolbar.setTopBar("绑定手机号");

    }


}
