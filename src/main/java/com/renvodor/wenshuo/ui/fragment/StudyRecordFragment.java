/*
 * Shows the user's study records in a refreshable, paged list with a total-count label. The view
 * model exposes four uiState observables: loading, hasData, empty and error. Each one is tied to a
 * callback that either closes the refresh or load-more indicator or switches vLoading between
 * content, empty and error. The page number decides which indicator belongs to the current
 * request, both in StudyRecordRefreshCallback and in onPause.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.os.Bundle;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.databinding.RefreshListCountBinding;
import com.renvodor.wenshuo.viewmodel.StudyRecordViewModel;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.widget.LoadingLayout;

public class StudyRecordFragment extends BaseFragment<RefreshListCountBinding, StudyRecordViewModel> {
    /**
     * Wraps the RecyclerView and stays null until initData; the content, empty and error callbacks
     * all dereference it.
     */
    LoadingLayout vLoading;
    public static StudyRecordFragment newInstance() {
        return new StudyRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_study_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StudyRecordViewModel initViewModel() {
        return new StudyRecordViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // The wrapper is created before refreshing starts, so any state callback that the refresh
        // triggers finds vLoading already set.
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new StudyRecordRetryClickListener(this));
        // The first load is started through the refresh layout's own pull-to-refresh, not by
        // calling the view model directly.
        binding.refreshLayout.startRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiState.loading.addOnPropertyChangedCallback(new StudyRecordRefreshCallback(this));
        viewModel.uiState.hasData.addOnPropertyChangedCallback(new StudyRecordContentCallback(this));
        viewModel.uiState.empty.addOnPropertyChangedCallback(new StudyRecordEmptyCallback(this));
        viewModel.uiState.error.addOnPropertyChangedCallback(new StudyRecordErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 belongs to pull-to-refresh and later pages to load-more, so only the matching
        // indicator is closed and none is left spinning when the fragment pauses.
        if (viewModel.page == 1) {
            binding.refreshLayout.finishRefreshing();
        } else {
            binding.refreshLayout.finishLoadmore();
        }
    }
}
