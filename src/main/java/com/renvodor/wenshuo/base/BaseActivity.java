/*
 * Hosts a data-bound screen inside a fixed base layout: the subclass layout is inflated into an
 * inner container, the outer container is pushed below the notch or status bar, and the inflated
 * view is bound to the subclass's view model. onCreate fixes the order: initParam, layout and
 * notch fitting, keyboard workaround, binding, initData, initViewObservable, then the view model's
 * onCreate and registerRxBus. onDestroy undoes this by unregistering, tearing down the view model
 * and unbinding. Touch dispatch hides the keyboard when a tap lands outside the focused EditText
 * and drops down events that NoFastClickUtils reports as too fast.
 */
package com.renvodor.wenshuo.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.wcl.notchfit.NotchFit;
import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;
import com.wcl.notchfit.utils.SizeUtils;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.bus.Messenger;
import com.renvodor.wenshuo.utils.AndroidBug5497Workaround;
import com.renvodor.wenshuo.utils.NoFastClickUtils;
import com.renvodor.wenshuo.utils.ToastUtils;

/**
 * V is the binding class that the subclass layout generates, and VM is the view model that
 * initViewModel returns; both fields are public, so subclasses use them directly.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements IBaseActivity {

    //界面容器
    FrameLayout mNotchContainer;
    //内容容器
    private FrameLayout mContentContainer;
    //跟布局
    public V binding;
    //ViewModel
    public VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so AppManager tracks each live activity.
        AppManager.getAppManager().addActivity(this);
        //页面接受的参数方法
        initParam();
        //初始化基本视图
        super.setContentView(R.layout.activity_base_layout);
        //初始化界面容器
        mNotchContainer = findViewById(R.id.notch_container);

        // The subclass layout is inflated here, and initViewDataBinding binds child 0 of this
        // container, so this must happen before binding.
        mContentContainer = findViewById(R.id.content_container);
        onBindContentContainer(initContentView());
        // The top margin becomes the notch height on a notched screen, otherwise the status bar
        // height; for example, a screen without a notch and a 24px status bar gets topMargin 24.
        NotchFit.fit(this, NotchScreenType.CUSTOM, new OnNotchCallBack() {

            @Override
            public void onNotchReady(NotchProperty notchProperty) {
                int marginTop;
                if (notchProperty.isNotchEnable()) {
                    marginTop = notchProperty.getNotchHeight();
                } else {
                    marginTop = SizeUtils.getStatusBarHeight(BaseActivity.this);
                }
                // The cast needs the notch container's parent to supply margin layout params, and
                // requestLayout makes the new margin take effect.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mNotchContainer.getLayoutParams();
                layoutParams.topMargin = marginTop;
                mNotchContainer.requestLayout();
            }
        });
        //解决虚拟按键与底部输入框显示出现高度
        AndroidBug5497Workaround.assistActivity(this);
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding();
        //私有的ViewModel与View的契约事件回调逻辑
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        //注册RxBus
        if (viewModel != null) {
            // These run only after initData and initViewObservable, so the subclass hooks see the
            // view model before its own onCreate.
            viewModel.onCreate();
            viewModel.registerRxBus();
        }
    }


    /**
     * attachToRoot is true, so the inflated view becomes a child of mContentContainer instead of
     * being returned on its own.
     */
    private void onBindContentContainer(int layoutResId) {
        LayoutInflater.from(this).inflate(layoutResId, mContentContainer, true);
    }

    /**
     * 注入绑定
     */
    private void initViewDataBinding() {
        // binding is assigned before initViewModel runs, so initViewModel and every later hook can
        // already read it. It binds the layout that onCreate inflated into the content container.
        binding = DataBindingUtil.bind(mContentContainer.getChildAt(0));
        viewModel = initViewModel();
        // The BR id from initVariableId selects which layout variable receives the view model.
        binding.setVariable(initVariableId(), viewModel);
    }

    /**
     * 刷新布局
     */
    public void refreshLayout() {
        // Sets the same view model on the binding again; after onDestroy viewModel is null and
        // nothing happens.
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
     * 初始化Activity界面传递过来的参数方法
     */
    @Override
    public void initParam() {

    }

    /**
     * Returns the binding as the base type; use the public binding field when the generated type
     * is needed.
     */
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the AppManager registration from onCreate and drops any Messenger registrations
        // held for this activity.
        AppManager.getAppManager().removeActivity(this);
        Messenger.getDefault().unregister(this);
        // 解除ViewModel生命周期感应
        if (viewModel != null) {
            //ViewModel移除RxBus
            viewModel.removeRxBus();
            //ViewModel释放
            viewModel.onDestroy();
            // The context is cleared and the field nulled so the finished activity and its view
            // model no longer refer to each other.
            if (viewModel.context != null) {
                viewModel.context = null;
            }
            viewModel = null;
        }
        // 解除Databinding绑定
        binding.unbind();
        // Cancels any toast still showing from ToastUtils.
        ToastUtils.cancel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected; every other action passes straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Keyboard hiding happens before the fast-click check, so it still occurs for a tap
            // that is then dropped.
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // 过滤快速重复点击
            if (NoFastClickUtils.isFastDoubleClick()) {
                // Returning true consumes the down event, so no view receives it and the tap is
                // lost.
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据触摸的位置，来判断是否要隐藏键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null focus fails instanceof, so with nothing focused the keyboard is left alone.
        if (v instanceof EditText) {
            //获取输入框的【左、上、右、下】位置的【x,y】坐标值
            int[] l = {0, 0};
            // Bounds use window coordinates, and the comparisons are strict: an EditText at left
            // 100 with width 200 gives right 300, so a touch at x 300 counts as outside and hides
            // the keyboard.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            //判断当前触摸【x,y】位置是否在输入框内
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        return false;
    }
}
