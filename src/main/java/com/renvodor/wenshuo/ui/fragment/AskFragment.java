/*
 * Shows a list inside a scroll layout, with that layout wrapped by a LoadingLayout whose retry
 * goes to AskRetryClickListener. Four observable flags on viewModel.uiState each get a callback
 * that holds this fragment. Data is requested on every resume through loadKefu. On pause, the
 * load-more footer is finished once paging has moved past page 1.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.databinding.FragmentAskBinding;
import com.renvodor.wenshuo.viewmodel.AskViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;

/*
 * Description: 答疑
 */

public class AskFragment extends BaseFragment<FragmentAskBinding, AskViewModel> {
    LoadingLayout vLoading;

    public static AskFragment newInstance(String param1) {
        AskFragment fragment = new AskFragment();
        Bundle args = new Bundle();
        args.putString("arg_param", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public AskViewModel initViewModel() {
        return new AskViewModel(getActivity(), binding);
    }

    @Override
    public void initData() {
        super.initData();
        // Registers binding.recycler as the current scrollable container of the scroll layout's
        // helper; it reads the binding, so it runs only after the views are bound.
        binding.scrollLayout.getHelper().setCurrentScrollableContainer(binding.recycler);
        vLoading = LoadingLayout.wrap(binding.scrollLayout);
        vLoading.setRetryListener(new AskRetryClickListener(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiState.finishLoadmore.addOnPropertyChangedCallback(new AskLoadMoreCallback(this));
        viewModel.uiState.showContent.addOnPropertyChangedCallback(new AskContentCallback(this));
        viewModel.uiState.showEmpty.addOnPropertyChangedCallback(new AskEmptyCallback(this));
        viewModel.uiState.showError.addOnPropertyChangedCallback(new AskErrorCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadKefu();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page 1 skips the call. For example, with page 3 finishLoadmore is called, and with page
        // 1 nothing happens.
        if (viewModel.page != 1) {
            binding.refreshLayout.finishLoadmore();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_ask;
    }

    @Override
    public int initVariableId() {
        // ViewModel 的 BR 变量 id
        return BR.viewModel;
    }
}
