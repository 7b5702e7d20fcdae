/*
 * Shows the news list with a LineBreakLayout and a paged, refreshable recycler view, driven by a
 * NewsListViewModel. initData sets a white toolbar, wraps the recycler view in a LoadingLayout
 * with a retry listener, and exposes the binding's line-break layout through a public field.
 * Unlike the collect and message screens, it does not start a refresh itself. initViewObservable
 * attaches one callback, each holding this activity, to each of the four load-state fields, and
 * onPause stops the indicator that fits the current page.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.view.View;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityLineBreakListBinding;
import com.renvodor.wenshuo.viewmodel.NewsListViewModel;
import com.renvodor.wenshuo.widget.LineBreakLayout;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.MyToolbar;

public class NewsListActivity extends BaseActivity<ActivityLineBreakListBinding, NewsListViewModel> {
    /**
     * Set in initData and null before it runs.
     */
    public LineBreakLayout lineBreakLayout;
    LoadingLayout vLoading;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_news_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NewsListViewModel initViewModel() {
        return new NewsListViewModel(this);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        // Uses a white back icon and white title, unlike the dark toolbars of the other screens
        // here.
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setVisibility(View.GONE);
        toolbar.setTopBar("资讯");

        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new NewsListRetryClickListener(this));

        // Stores the binding's layout in a field so it can be reached without going through
        // binding.
        lineBreakLayout = binding.lineBreakLayout;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loadState.loading.addOnPropertyChangedCallback(new NewsListRefreshCallback(this));
        viewModel.loadState.hasContent.addOnPropertyChangedCallback(new NewsListContentCallback(this));
        viewModel.loadState.empty.addOnPropertyChangedCallback(new NewsListEmptyCallback(this));
        viewModel.loadState.error.addOnPropertyChangedCallback(new NewsListErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // On page 1 the refresh indicator is stopped, and on any later page the load-more
        // indicator is stopped, the same as in the message list.
        if(viewModel.page == 1) binding.refreshLayout.finishRefreshing();
        else binding.refreshLayout.finishLoadmore();
    }
}
