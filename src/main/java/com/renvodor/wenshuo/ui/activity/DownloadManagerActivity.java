/*
 * Hosts two pages, a study record list and an offline cache list, in a view pager under a tab
 * strip. initParam reads which page to open first. initData builds both fragments, gives the
 * titles to the tab strip and an mFragments-backed adapter to the pager, and registers listeners
 * on both. Only then does it select the start page. The adapter reads mTitles and mFragments by
 * the same position, so the two must keep the same length and order.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.TabPagerBinding;
import com.renvodor.wenshuo.ui.fragment.DownloadRecordFragment;
import com.renvodor.wenshuo.ui.fragment.StudyRecordFragment;
import com.renvodor.wenshuo.viewmodel.PlaceholderViewModel;

import java.util.ArrayList;

public class DownloadManagerActivity extends BaseActivity<TabPagerBinding, PlaceholderViewModel> {

    private String[] mTitles = {"学习记录", "离线缓存"};
    private ArrayList<Fragment> mFragments = new ArrayList<>(2);
    private int currentItem;

    @Override
    public void initParam() {
        super.initParam();
        // A missing key gives page 0. The value is applied only at the end of initData, after the
        // adapter is set, because ViewPager ignores setCurrentItem while it has no adapter.
        currentItem = getIntent().getBundleExtra("bundle").getInt("currentItem", 0);
    }

    @Override
    public PlaceholderViewModel initViewModel() {
        return new PlaceholderViewModel(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        mFragments.add(StudyRecordFragment.newInstance());
        mFragments.add(DownloadRecordFragment.newInstance());
        binding.tabLayout.setTabData(mTitles);
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setOnTabSelectListener(new DownloadManagerTabListener(this));
        binding.viewPager.addOnPageChangeListener(new DownloadManagerPageChangeListener(this));
        binding.viewPager.setCurrentItem(currentItem);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_download_manager;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.clear();
        // After this the adapter's getCount and getItem have no list to read, so nothing may query
        // the adapter once the activity is destroyed.
        mFragments = null;
    }

    private final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            return mFragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public final Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
