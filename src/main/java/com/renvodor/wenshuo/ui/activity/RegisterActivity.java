/*
 * Phone-number registration screen whose RegisterViewModel is given both this activity and the
 * data binding. initData styles the toolbar and builds the agreement line. In that line, the two
 * bracketed titles are colored and made clickable, each with its own span that holds this
 * activity.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityRegisterBinding;
import com.renvodor.wenshuo.utils.SpanUtils;
import com.renvodor.wenshuo.viewmodel.RegisterViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RegisterViewModel initViewModel() {
        // The view model takes binding as an argument, so binding must already exist when
        // initViewModel is called.
        return new RegisterViewModel(this, binding);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_black);
        toolbar.setTitleTvColor(Color.parseColor("#333333"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("手机号注册");

        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod, so without
        // this line neither title would respond.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement line is one styled text: a plain lead-in, the service title, a plain
        // joining word, then the privacy title.
        binding.tvAgreement.setText(new SpanUtils()
                .append("注册用户即代表同意")
                .append("《服务条款》")
                .setForegroundColor(Color.parseColor("#AC8B80"))
                .setClickSpan(new ServiceAgreementSpan(this))
                .append("和")
                .append("《隐私政策》")
                .setForegroundColor(Color.parseColor("#AC8B80"))
                .setClickSpan(new PrivacyAgreementSpan(this))
                .create());
    }
}
