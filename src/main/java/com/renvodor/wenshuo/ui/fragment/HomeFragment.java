/*
 * Shows the home list in a refreshable layout, with the recycler wrapped by a LoadingLayout whose
 * retry goes to HomeRetryClickListener. Four observable flags on viewModel.uiState, including the
 * refreshing flag, each get a callback that holds this fragment. The pull-to-refresh is finished
 * whenever the fragment pauses.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.os.Bundle;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.databinding.RefreshListBinding;
import com.renvodor.wenshuo.viewmodel.IndexViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;

/*
 * Description: 首页
 */

public class HomeFragment extends BaseFragment<RefreshListBinding, IndexViewModel> {
    LoadingLayout vLoading;

    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("arg_param", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IndexViewModel initViewModel() {
        // The view model receives the binding, so the binding must already exist when this is
        // called.
        return new IndexViewModel(getActivity(), binding);
    }

    /**
     * Only defers to the base class; no load is started here on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        vLoading = LoadingLayout.wrap(binding.recycler);
        vLoading.setRetryListener(new HomeRetryClickListener(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiState.refreshing.addOnPropertyChangedCallback(new HomeRefreshCallback(this));
        viewModel.uiState.hasItems.addOnPropertyChangedCallback(new HomeContentCallback(this));
        viewModel.uiState.empty.addOnPropertyChangedCallback(new HomeEmptyCallback(this));
        viewModel.uiState.loadFailed.addOnPropertyChangedCallback(new HomeErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, whether or not a refresh is running.
        binding.refreshLayout.finishRefreshing();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        // ViewModel 的 BR 变量 id
        return BR.viewModel;
    }
}
