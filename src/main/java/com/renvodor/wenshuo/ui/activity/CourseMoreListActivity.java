/*
 * Shows a course list of one type. initParam reads "type" from the intent's "bundle" extra and
 * initViewModel hands it to the view model. initData styles the toolbar, wraps the content in a
 * LoadingLayout with a retry listener and starts a refresh. The isLoading, hasData, isEmpty and
 * hasError flags of the view model's uiState are observed through observer objects that receive
 * this activity.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityCourseMorelistBinding;
import com.renvodor.wenshuo.viewmodel.CourseTypeListViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * @description：更多列表
 */

public class CourseMoreListActivity extends BaseActivity<ActivityCourseMorelistBinding, CourseTypeListViewModel> {

    /**
     * Starts at 1, but initParam overwrites it, with 0 when the bundle has no "type" key.
     */
    private int type = 1;
    LoadingLayout vLoading;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type", 0);
    }

    @Override
    public CourseTypeListViewModel initViewModel() {
        return new CourseTypeListViewModel(this, type);
    }

    @TargetApi(21)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("课程列表");

        // Created before the retry listener is set and before the refresh starts, so both have a
        // loading wrapper to act on.
        vLoading = LoadingLayout.wrap(binding.contentLayout);

        vLoading.setRetryListener(new MoreListRetryListener(this));

        // The first load starts here as a pull-to-refresh.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uiState.isLoading.addOnPropertyChangedCallback(new CourseMoreListLoadFinishObserver(this));

        viewModel.uiState.hasData.addOnPropertyChangedCallback(new CourseMoreListContentObserver(this));

        viewModel.uiState.isEmpty.addOnPropertyChangedCallback(new CourseMoreListEmptyObserver(this));

        viewModel.uiState.hasError.addOnPropertyChangedCallback(new CourseMoreListErrorObserver(this));

    }

    @Override
    public void onPause() {
        super.onPause();

        // With page 1 the refresh header is finished; with any other page the load-more footer is.
        // This stops whichever indicator belongs to the current paging step when the screen
        // pauses.
        if (viewModel.page == 1) {
            binding.refreshLayout.finishRefreshing();
        } else {
            binding.refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_course_morelist;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
