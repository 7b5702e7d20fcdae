/*
 * Sets up the change-password screen. It styles the toolbar and passes the binding to
 * ChangePasswordViewModel. It also writes an explanatory line that starts with the user's masked
 * phone number or, failing that, their name.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.databinding.ActivityChangePwdBinding;
import com.renvodor.wenshuo.viewmodel.ChangePasswordViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

public class ChangePwdActivity extends BaseActivity<ActivityChangePwdBinding, ChangePasswordViewModel> {


    @Override
    public void initParam() {
        super.initParam();
    }


    @Override
    public int initContentView() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ChangePasswordViewModel initViewModel() {
        // The view model receives the binding, so it has direct access to the screen's views.
        return new ChangePasswordViewModel(this, binding);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.moreTvGone();
        myToolbar.setTopBar("修改密码");


        // Only an 11-character phone is masked. Characters 0 to 2 and 7 to 10 are kept, so
        // "12345678901" becomes "123****8901"; any other length falls back to the user name.
        if (UserManager.getPhone().length() == 11) {
            String phone = UserManager.getPhone();
            binding.descText.setText("" + phone.substring(0, 3) + "****" + phone.substring(7, 11) + "修改手机安全密码。星河学堂安全密码将用于修改绑定手机号等与您财产安全相关的操作。");
        } else {
            binding.descText.setText("" + UserManager.getName() + "修改手机安全密码。星河学堂安全密码将用于修改绑定手机号等与您财产安全相关的操作。");
        }

    }


}
