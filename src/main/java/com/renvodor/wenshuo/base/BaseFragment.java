/*
 * Gives fragments the same binding and view model setup as the base activity. The binding and view
 * model are created in onCreateView, and the hooks plus the view model's onCreate and
 * registerRxBus run in onViewCreated. Visibility comes from setUserVisibleHint combined with
 * whether the view exists, and onVisible is held back until both hold.
 */
package com.renvodor.wenshuo.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.renvodor.wenshuo.bus.Messenger;
import com.renvodor.wenshuo.utils.LogUtils;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment implements IBaseActivity {

    //跟布局
    public V binding;
    //ViewModel
    public VM viewModel;

    /**
     * Set true at the end of onViewCreated and false in onDestroyView.
     */
    protected boolean isViewCreated;
    /**
     * The last value passed to setUserVisibleHint.
     */
    protected boolean mIsVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //页面接受的参数方法
        initParam();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the host context from Messenger, not the fragment object.
        Messenger.getDefault().unregister(getContext());
        // 解除ViewModel生命周期感应
        if (viewModel != null) {
            //ViewModel移除RxBus
            viewModel.removeRxBus();
            //ViewModel释放
            viewModel.onDestroy();
            if (viewModel.context != null) {
                viewModel.context = null;
            }
            viewModel = null;
        }
        // 解除Databinding绑定
        if (binding != null) {
            binding.unbind();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //私有的初始化Databinding和ViewModel方法
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //私有的ViewModel与View的契约事件回调逻辑
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        //注册RxBus
        if (viewModel != null) {
            viewModel.onCreate();
            viewModel.registerRxBus();
        }
        isViewCreated = true;
        // Handles a visibility hint that arrived before the view existed: setUserVisibleHint(true)
        // first leaves mIsVisible true, and onVisible then fires here.
        if (mIsVisible) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onVisible waits for a created view, but onInvisible below is called even when there is
        // no view.
        if (isVisibleToUser) {
            mIsVisible = true;
            if (isViewCreated) {
                onVisible();
            }
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {

    }

    protected void onVisible() {
        LogUtils.i("on visible");
    }


    /**
     * 刷新布局
     */
    public void refreshLayout() {
        if (viewModel != null) {
            binding.setVariable(initVariableId(), viewModel);
        }
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView();

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();


    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public abstract VM initViewModel();

    /**
     * 初始化Data数据
     */
    @Override
    public void initData() {

    }

    /**
     * 初始化View的代理回调
     */
    @Override
    public void initViewObservable() {

    }

    /**
     * 初始化Fragment界面传递过来的参数方法
     */
    @Override
    public void initParam() {

    }

    /**
     * @return true 表示拦截Activity事件
     */
    public boolean onBackPressed() {
        // Returns false by default; per its doc, an override returning true intercepts the
        // activity's back event.
        return false;
    }
}
