/*
 * Search screen built on BaseActivity. It binds the search layout to a SearchViewModel and wraps
 * the result list in a loading layout with a retry handler. Four view model flags then drive the
 * refresh widget and the content, empty and error views through callbacks registered in
 * initViewObservable.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivitySearchBinding;
import com.renvodor.wenshuo.viewmodel.SearchViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {
    /**
     * Created in initData around the recycler, so it stays null until that call runs.
     */
    LoadingLayout vLoading;

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SearchViewModel initViewModel() {
        return new SearchViewModel(this);
    }

    @Override
    public void initData() {
        vLoading = LoadingLayout.wrap(binding.recycler);
        vLoading.setRetryListener(new SearchRetryClickListener(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听下拉刷新完成
        viewModel.uiState.loading.addOnPropertyChangedCallback(new SearchRefreshCallback(this));
        //监听页面显示内容
        viewModel.uiState.hasData.addOnPropertyChangedCallback(new SearchContentCallback(this));
        //监听页面显示空内容
        viewModel.uiState.empty.addOnPropertyChangedCallback(new SearchEmptyCallback(this));
        //监听页面显示网络错误
        viewModel.uiState.error.addOnPropertyChangedCallback(new SearchErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 means a refresh is under way and any later page means a load-more. The matching
        // gesture is ended on pause, so its spinner does not stay active while the screen is
        // paused.
        if (viewModel.page==1){
            binding.refreshLayout.finishRefreshing();
        }else {
            binding.refreshLayout.finishLoadmore();
        }
    }
}
