/*
 * Settings screen. It shows the image cache size once, with a row that clears the cache on tap,
 * plus three switches whose states come from UserManager. setSwitchStatus copies the stored flags
 * into the switches; it runs during initData, before any switch listener is attached, and again in
 * onRestart. Each switch gets its own click listener.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.databinding.SettingsBinding;
import com.renvodor.wenshuo.utils.GlideCacheUtil;
import com.renvodor.wenshuo.viewmodel.SettingsViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

public class SettingActivity extends BaseActivity<SettingsBinding, SettingsViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public SettingsViewModel initViewModel() {
        return new SettingsViewModel(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_black);
        toolbar.setTitleTvColor(Color.parseColor("#333333"));
        toolbar.moreTvGone();
        toolbar.setTopBar("设置");
        //读取缓存大小
        binding.cacheText.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        //清除缓存监听
        binding.cacheLayout.setOnClickListener(new SettingClearCacheClickListener(this));
        //根据用户设置改变按钮状态
        setSwitchStatus();
        // The switches were already set from the stored values just above, so the first state
        // shown matches the saved setting before any tap can change it.
        binding.switchSet1.setOnClickListener(new SettingNoWifiPlayToggleListener(this));
        binding.switchSet2.setOnClickListener(new SettingNoWifiDownloadToggleListener(this));
        binding.switchSet3.setOnClickListener(new SettingAutoPlayToggleListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-syncs the switches when the activity returns from being stopped, so a setting changed
        // elsewhere shows instead of a stale state.
        setSwitchStatus();
    }

    /**
     * 根据用户设置改变按钮状态
     */
    private void setSwitchStatus() {
        // Each switch mirrors one stored flag: true opens it and false closes it. For example,
        // autoplay turned off leaves switchSet3 closed.
        if (UserManager.getAllow_nowifiplay()) {
            binding.switchSet1.setOpened(true);
        } else {
            binding.switchSet1.setOpened(false);
        }
        if (UserManager.getAllow_nowifidownload()) {
            binding.switchSet2.setOpened(true);
        } else {
            binding.switchSet2.setOpened(false);
        }
        if (UserManager.getAllow_autoplay()) {
            binding.switchSet3.setOpened(true);
        } else {
            binding.switchSet3.setOpened(false);
        }
    }
}
