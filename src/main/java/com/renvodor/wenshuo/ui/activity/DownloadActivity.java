/*
 * Shows the list of downloads in progress. The view model is built with this activity and bound to
 * the layout as viewModel. initData only styles the toolbar: dark back icon, dark title colour, no
 * more button, and the 正在缓存 title.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivityRecyclerToolbarBinding;
import com.renvodor.wenshuo.viewmodel.DownloadListViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 *
 * 正在缓存
 */
public class DownloadActivity extends BaseActivity<ActivityRecyclerToolbarBinding, DownloadListViewModel> {

    @Override
    public DownloadListViewModel initViewModel() {
        return new DownloadListViewModel(this);
    }

    @TargetApi(21)
    @Override
    public void initData() {

        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_black);
        toolbar.setTitleTvColor(Color.parseColor("#333333"));
        // Hides the toolbar's more button, since this screen has no extra action.
        toolbar.moreTvGone();
        toolbar.setTopBar("正在缓存");

    }

    @Override
    public int initContentView() {
        return R.layout.activity_download;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
