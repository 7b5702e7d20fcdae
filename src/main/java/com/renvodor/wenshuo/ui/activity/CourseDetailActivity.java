/*
 * Shows the detail page of one course. initParam reads the course id and title from the intent's
 * "bundle" extra, and initViewModel passes that id to the view model. initData sets up the toolbar
 * and wraps the content in a LoadingLayout. The view model's hasData and hasError flags are
 * observed through callback objects that receive this activity. setData fills the cover, favorite
 * and learn controls, then builds three tab pages for intro, catalogue and exercises. startShare
 * reads mEntity, so it needs setData to have accepted an entity first.
 */
package com.renvodor.wenshuo.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityCourseDetailBinding;
import com.renvodor.wenshuo.entity.CourseDetailEntity;
import com.renvodor.wenshuo.ui.adapter.TabPagerAdapter;
import com.renvodor.wenshuo.ui.fragment.CourseDetailCataFragment;
import com.renvodor.wenshuo.ui.fragment.CourseDetailExerFragment;
import com.renvodor.wenshuo.ui.fragment.CourseDetailIntroFragment;
import com.renvodor.wenshuo.utils.ScreenUtils;
import com.renvodor.wenshuo.viewmodel.CourseDetailViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.MyToolbar;
import com.renvodor.wenshuo.widget.alert.AlertView;
import com.renvodor.wenshuo.widget.window.ShareBottomView;

import java.util.ArrayList;

/**
 * @description：课程详情
 */

public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding, CourseDetailViewModel> {

    /**
     * 课程id
     */
    int id;

    /**
     * Used for the toolbar and share title. initParam passes the current value as the default, so
     * it stays null when the bundle has no "title".
     */
    String title;

    /**
     * 课程概要
     */
    CourseDetailEntity mEntity;

    /**
     * Set in initData by wrapping contentLayout. The retry listener is attached to it there.
     */
    LoadingLayout vLoading;
    /**
     * title
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    /**
     * fragment
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * 分享弹框
     */
    private ShareBottomView shareBoard;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The intent must carry the "bundle" extra, because getBundleExtra returns null without
        // it. A missing "id" key falls back to 0, which initViewModel then hands to the view
        // model.
        id = bundle.getInt("id", 0);
        title = bundle.getString("title", title);
    }

    @Override
    public CourseDetailViewModel initViewModel() {
        // Reads id, so it depends on initParam having filled it first.
        return new CourseDetailViewModel(this, id);
    }

    @TargetApi(21)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.setMoreTv("", R.mipmap.download);
        toolbar.setShareTvShow();
        toolbar.setTopBar(title);

        toolbar.setMoreClickListener(new CourseDetailDownloadClickListener(this));

        toolbar.setShareClickListener(new CourseDetailShareClickListener(this));

        binding.hiddenLayout.setVisibility(View.GONE);

        // Must come before the retry listener is set below, because vLoading is null until this
        // wrap returns.
        vLoading = LoadingLayout.wrap(binding.contentLayout);

        vLoading.setRetryListener(new CourseDetailRetryClickListener(this));

    }

    /**
     * 权限请求
     */
    final void startPermissions() {
        // RxPermissions is built on this activity so it can ask the user. The result of the
        // two-permission storage request goes to CourseDetailPermissionListener.
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new CourseDetailPermissionListener(this));

    }

    /**
     * 分享
     */
    final void startShare() {
        // The title comes from the intent, while the description, link and cover come from the
        // loaded detail.
        shareBoard = new ShareBottomView(this, title, mEntity.getDetail().getDescribe(), mEntity.getDetail().getShare_url(), mEntity.getDetail().getCover_img());
        shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Both callbacks get this activity, so a change of either flag in the view model can
        // update this screen.
        viewModel.state.hasData.addOnPropertyChangedCallback(new CourseDetailContentCallback(this));

        viewModel.state.hasError.addOnPropertyChangedCallback(new CourseDetailErrorCallback(this));
    }

    /**
     * 获取课程概要数据
     * 加载 TabLayout and ViewPager
     */
    public void setData(CourseDetailEntity data) {

        // Null data, or data without a detail, is ignored entirely. mEntity, the tabs and the
        // icons keep their previous state.
        if (null != data && null != data.getDetail()) {

            this.mEntity = data;

            binding.coverImage.setMinimumWidth(ScreenUtils.getScreenWidth());
            // The height is 0.633 of the screen width. For example, a width of 1080 gives (int)
            // 683.64 = 683.
            binding.coverImage.setMinimumHeight((int) (ScreenUtils.getScreenWidth() * 0.633));
            Glide.with(this).load(data.getDetail().getCover_img())
                    .apply(new RequestOptions().placeholder(R.mipmap.placeholder))
                    .into(binding.coverImage);

            // Any is_favorite value other than 1 shows the plain heart.
            if (mEntity.getDetail().getIs_favorite() == 1) {
                Drawable drawable1 = getResources().getDrawable(R.mipmap.love_red);
                // setCompoundDrawables draws only within the bounds set on the drawable, so they
                // are set to its minimum size first. The same step is repeated for each icon
                // below.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                binding.collectText.setCompoundDrawables(drawable1, null, null, null);
            } else {
                Drawable drawable2 = getResources().getDrawable(R.mipmap.love);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                binding.collectText.setCompoundDrawables(drawable2, null, null, null);
            }

            // A bought course (is_buy 1) enables learnLayout with the start label. Any other value
            // disables it and shows the join label and icon.
            if (mEntity.getDetail().getIs_buy() == 1) {
                binding.learnLayout.setEnabled(true);
                binding.learnText.setText("开始学习");
                Drawable drawable1 = getResources().getDrawable(R.mipmap.learn_start);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                binding.learnText.setCompoundDrawables(drawable1, null, null, null);
            } else {
                binding.learnLayout.setEnabled(false);
                binding.learnText.setText("加入学习");
                Drawable drawable1 = getResources().getDrawable(R.mipmap.learn_join);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                binding.learnText.setCompoundDrawables(drawable1, null, null, null);
            }

            // Both lists are cleared before refilling, so a second setData call does not add a
            // second set of tabs. Titles and fragments pair up by index: intro, catalogue,
            // exercises.
            mTitleList.clear();
            mTitleList.add("介绍");
            mTitleList.add("目录");
            mTitleList.add("习题");
            mFragments.clear();
            mFragments.add(CourseDetailIntroFragment.newInstance(id, mEntity));
            mFragments.add(CourseDetailCataFragment.newInstance(id, title, binding.contentLayout));
            mFragments.add(CourseDetailExerFragment.newInstance(id));
            // The pager reattaches the intro already in the fragment manager, so it takes the new entity.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CourseDetailIntroFragment) {
                    ((CourseDetailIntroFragment) fragment).setEntity(mEntity);
                }
            }

            // A new adapter is made on each call. Linking the TabLayout afterwards makes its tabs
            // follow the adapter's pages.
            TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
            binding.viewPager.setAdapter(tabAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);

            //是否显示弹窗
            if (!TextUtils.isEmpty(data.getIs_alert()) && "1".equals(data.getIs_alert())) {
                // The alert is shown only when is_alert is exactly "1". It has a single
                // acknowledge button, and its close listener gets this activity.
                new AlertView(data.getAlert_title(), data.getAlert_con(), null, new String[]{"我知道了"}, null, this, AlertView.Style.Alert, new CourseDetailDialogCloseListener(this))
                        .show();
            }

        }
    }

    /**
     * 收藏课程
     */
    public void setCollectData() {
        // Only swaps the icon to the filled heart. mEntity's is_favorite is not changed, so a
        // later setData shows whatever the new entity holds.
        Drawable drawable1 = getResources().getDrawable(R.mipmap.love_red);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        binding.collectText.setCompoundDrawables(drawable1, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The tab lists and the share view reference are dropped after the base teardown.
        mTitleList.clear();
        mTitleList = null;
        mFragments.clear();
        mFragments = null;

        if (null != shareBoard) {
            shareBoard = null;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_course_detail;
    }

    @Override
    public int initVariableId() {
        // Binds the view model to the layout variable named viewModel.
        return BR.viewModel;
    }



}
