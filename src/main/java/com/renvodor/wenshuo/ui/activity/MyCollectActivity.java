/*
 * Shows the user's collected courses as a refreshable list, with a CollectCourseListViewModel
 * bound to the layout as the viewModel variable. initData styles the toolbar, wraps the recycler
 * view in a LoadingLayout with a retry listener, and starts a refresh straight away.
 * initViewObservable attaches one callback to each of the view model's four load-state fields
 * (loading, hasContent, empty and error), and each callback holds this activity. onPause stops the
 * refresh indicator.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityMyCollectBinding;
import com.renvodor.wenshuo.viewmodel.CollectCourseListViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.MyToolbar;

public class MyCollectActivity extends BaseActivity<ActivityMyCollectBinding, CollectCourseListViewModel> {
    LoadingLayout vLoading;

    @Override
    public int initContentView() {
        return R.layout.activity_my_collect;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CollectCourseListViewModel initViewModel() {
        return new CollectCourseListViewModel(this);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_black);
        toolbar.setTitleTvColor(Color.parseColor("#333333"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("我的收藏");

        // Kept in a field so the activity can still reach the loading wrapper after initData
        // returns.
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new MyCollectRetryClickListener(this));

        // Starts a refresh as soon as the screen is set up, so the user does not have to pull
        // first.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loadState.loading.addOnPropertyChangedCallback(new MyCollectRefreshObserver(this));
        viewModel.loadState.hasContent.addOnPropertyChangedCallback(new MyCollectContentObserver(this));
        viewModel.loadState.empty.addOnPropertyChangedCallback(new MyCollectEmptyObserver(this));
        viewModel.loadState.error.addOnPropertyChangedCallback(new MyCollectErrorObserver(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // This screen always calls finishRefreshing here. The message and news screens check the
        // view model's page first and may call finishLoadmore instead.
        binding.refreshLayout.finishRefreshing();
    }
}
