/*
 * Shows a confirmation screen with the amount read from the "money" entry of the "bundle" extra.
 * The toolbar has a dark back icon, no title text and no right-hand action.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityConfirmUnionpayBinding;
import com.renvodor.wenshuo.viewmodel.OrderConfirmViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

public class ConfirmUnionPayActivity extends BaseActivity<ActivityConfirmUnionpayBinding, OrderConfirmViewModel> {

    private String money;

    @Override
    public int initContentView() {
        return R.layout.activity_confirm_unionpay;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OrderConfirmViewModel initViewModel() {
        return new OrderConfirmViewModel(this);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The default is the field's current value, which is null on the first run, so an absent
        // or null entry leaves money null.
        money = bundle.getString("money", money);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.moreTvGone();
        myToolbar.setTopBar("");

        // Concatenating with "" turns a null money into the text "null" instead of throwing.
        binding.moneyText.setText("" + money);

    }

}
