/*
 * Main tab screen. The selected tab survives recreation through the "curIndex" key, which is saved
 * into the state bundle and read back in onCreate. onResume swaps the tab label and the mine
 * button according to sign-in state. Back needs two presses within two seconds to exit the app.
 */
package com.renvodor.wenshuo.ui.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.AppManager;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.databinding.MainTabBinding;
import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.viewmodel.MainViewModel;

public class MainActivity extends BaseActivity<MainTabBinding, MainViewModel> {
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after super.onCreate returns, so viewModel must already be set by then.
            viewModel.currentTab = savedInstanceState.getInt("curIndex");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("curIndex", viewModel.currentTab);
    }

    @Override
    public MainViewModel initViewModel() {
        return new MainViewModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so these views follow a sign-in or sign-out done on another
        // screen.
        if (TextUtils.isEmpty(UserManager.getUId())) {
            binding.tabText.setVisibility(View.VISIBLE);
            binding.mineButton.setVisibility(View.GONE);
        } else {
            binding.tabText.setVisibility(View.GONE);
            binding.mineButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onBackPressed() {
        // Example: mExitTime starts at 0. A press at 10000 ms stores 10000 and shows the toast. A
        // second press at 11500 differs by 1500 and exits the app. A press at 12500 instead would
        // restart the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            mExitTime = System.currentTimeMillis();
            ToastUtils.showLong("连续点击两次退出");
        } else {
            AppManager.getAppManager().AppExit();
            super.onBackPressed();
        }
    }

}
