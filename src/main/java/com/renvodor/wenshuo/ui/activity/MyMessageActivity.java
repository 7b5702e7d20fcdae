/*
 * Lists the user's messages in a paged, refreshable list driven by a MessageListViewModel.
 * initData styles the toolbar, wraps the recycler view in a LoadingLayout with a retry listener,
 * and starts a refresh. initViewObservable attaches one callback to each of the view model's four
 * load-state fields, and each callback holds this activity. onPause reads the view model's page
 * number to decide which indicator to stop.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityListRefreshBinding;
import com.renvodor.wenshuo.viewmodel.MessageListViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.MyToolbar;

public class MyMessageActivity extends BaseActivity<ActivityListRefreshBinding, MessageListViewModel> {

    LoadingLayout vLoading;

    @Override
    public int initContentView() {
        return R.layout.activity_my_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MessageListViewModel initViewModel() {
        return new MessageListViewModel(this);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_black);
        toolbar.setTitleTvColor(Color.parseColor("#333333"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("我的留言");

        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new MyMessageRetryClickListener(this));

        // Starts the first refresh as soon as the screen is set up, without waiting for a pull.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loadState.loading.addOnPropertyChangedCallback(new MyMessageRefreshCallback(this));
        viewModel.loadState.hasContent.addOnPropertyChangedCallback(new MyMessageContentCallback(this));
        viewModel.loadState.empty.addOnPropertyChangedCallback(new MyMessageEmptyCallback(this));
        viewModel.loadState.error.addOnPropertyChangedCallback(new MyMessageErrorCallback(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // On page 1 the refresh indicator is stopped, and on any other page the load-more
        // indicator is stopped. For example, page 3 calls finishLoadmore.
        if (viewModel.page == 1) binding.refreshLayout.finishRefreshing();
        else binding.refreshLayout.finishLoadmore();
    }
}
