/*
 * Shows one order list, chosen by a string argument that goes straight to the view model, in a
 * refreshable RecyclerView wrapped by a LoadingLayout. Once the views are set up, the refresh
 * layout starts refreshing. Four observable flags on viewModel.uiChange each get a callback that
 * holds this fragment. The refresh is finished on pause.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.os.Bundle;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.databinding.RecyclerRefreshBinding;
import com.renvodor.wenshuo.viewmodel.OrderListViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;

/*
 * Description: 订单列表
 */

public class OrderFragment extends BaseFragment<RecyclerRefreshBinding, OrderListViewModel> {
    LoadingLayout vLoading;

    /**
     * The key under which newInstance stores the string and initViewModel reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * 构建fragment
     */
    public static OrderFragment newInstance(String param1) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public OrderListViewModel initViewModel() {
        // getString returns null if the key is missing; newInstance always puts it.
        return new OrderListViewModel(getContext(), this.getArguments().getString(ARG_PARAM1));
    }

    /**
     * 初始化视图
     */
    @Override
    public void initData() {
        super.initData();
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new OrderRetryClickListener(this));
        // Starts the refresh right after the retry listener is set; no view model load call
        // appears in this class.
        binding.refreshLayout.startRefresh();
    }

    /**
     * 订阅事件
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiChange.showLoading.addOnPropertyChangedCallback(new OrderRefreshCallback(this));
        viewModel.uiChange.showList.addOnPropertyChangedCallback(new OrderContentCallback(this));
        viewModel.uiChange.showEmpty.addOnPropertyChangedCallback(new OrderEmptyCallback(this));
        viewModel.uiChange.showError.addOnPropertyChangedCallback(new OrderErrorCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, whether or not a refresh is still running.
        binding.refreshLayout.finishRefreshing();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_order;
    }

    @Override
    public int initVariableId() {
        // ViewModel 的 BR 变量 id
        return BR.viewModel;
    }
}
