/*
 * Shows the courses of one category. initParam reads cateId from the "bundle" extra and
 * initViewModel passes it to the view model. initData styles the toolbar, wraps the content in a
 * LoadingLayout and starts a refresh. The view model's four uiState flags are observed through
 * callback objects that each receive this activity.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityRefreshRecyclerBinding;
import com.renvodor.wenshuo.viewmodel.CourseListViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * @description：课程列表
 */

public class CourseListActivity extends BaseActivity<ActivityRefreshRecyclerBinding, CourseListViewModel> {

    private int cateId = 0;
    LoadingLayout vLoading;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing "cateId" key gives 0, and that value is what the view model receives.
        cateId = bundle.getInt("cateId", 0);
    }

    @Override
    public CourseListViewModel initViewModel() {
        return new CourseListViewModel(this, cateId);
    }

    @TargetApi(21)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("课程列表");

        // The wrap must exist before the retry listener is attached and before the first refresh
        // starts.
        vLoading = LoadingLayout.wrap(binding.contentLayout);

        vLoading.setRetryListener(new CourseListRetryClickListener(this));

        // Starts the first pull-to-refresh as soon as the screen is set up.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uiState.isLoading.addOnPropertyChangedCallback(new CourseListLoadFinishCallback(this));

        viewModel.uiState.hasData.addOnPropertyChangedCallback(new CourseListContentCallback(this));

        viewModel.uiState.isEmpty.addOnPropertyChangedCallback(new CourseListEmptyCallback(this));

        viewModel.uiState.hasError.addOnPropertyChangedCallback(new CourseListErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Page 1 is treated as a refresh, so the header spinner is finished; any other page
        // finishes the load-more footer. This way no refresh indicator is left running while the
        // screen is paused.
        if (viewModel.page == 1) {
            binding.refreshLayout.finishRefreshing();
        } else {
            binding.refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_course_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
