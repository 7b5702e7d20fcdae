/*
 * Shows the user's orders in four tabs: all, pending payment, successful and closed, each backed
 * by its own OrderFragment. initData styles the toolbar, fills the title and fragment lists, binds
 * them to the view pager through TabPagerAdapter, ties the tab layout to the pager, and adds a
 * tab-selection listener. The order of these steps matters, because the adapter needs the filled
 * lists and the tabs need the adapter. onDestroy clears both lists and drops them.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityTabViewPagerBinding;
import com.renvodor.wenshuo.ui.adapter.TabPagerAdapter;
import com.renvodor.wenshuo.ui.fragment.OrderFragment;
import com.renvodor.wenshuo.viewmodel.MyOrderViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

import java.util.ArrayList;

/** 我的订单 */
public class MyOrderActivity extends BaseActivity<ActivityTabViewPagerBinding, MyOrderViewModel> {
    /**
     * Both lists hold four entries, built in the same order, so title i belongs with fragment i.
     */
    private ArrayList<String> mTitleList = new ArrayList<>(4);//页卡标题集合
    private ArrayList<Fragment> mFragments = new ArrayList<>(4);

    @Override
    public int initContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MyOrderViewModel initViewModel() {
        return new MyOrderViewModel(this);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_black);
        toolbar.setTitleTvColor(Color.parseColor("#333333"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("我的订单");

        initFragment();
        initAdapter();
        initAcition();
    }

    private void initFragment() {
        // Cleared first so that a second call does not add the tabs twice.
        mTitleList.clear();
        mTitleList.add("全部订单");
        mTitleList.add("待支付");
        mTitleList.add("交易成功");
        mTitleList.add("交易关闭");

        mFragments.clear();
        // Each fragment gets the same label as its tab title. For example, index 1 is 待支付 in both
        // lists.
        mFragments.add(OrderFragment.newInstance("全部订单"));
        mFragments.add(OrderFragment.newInstance("待支付"));
        mFragments.add(OrderFragment.newInstance("交易成功"));
        mFragments.add(OrderFragment.newInstance("交易关闭"));
    }

    private void initAdapter() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        binding.viewPager.setAdapter(adapter);
        // Fixed mode gives every tab an equal share of the width with no scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Called after setAdapter, so the tabs are created from the adapter's page titles and
        // follow swipes on the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void initAcition() {
        //tabLayout切换事件
        binding.tabLayout.addOnTabSelectedListener(new OrderTabSelectedListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are null after this, so nothing may use them once the activity is destroyed.
        mTitleList.clear();
        mTitleList = null;
        mFragments.clear();
        mFragments = null;
    }
}
