/*
 * Screen for choosing items to cache. It reads a course id and title from the launch intent and
 * passes them to the view model. It then sets up the toolbar, the commit button and a loading
 * layout around the list, and three view model flags switch that layout between content, empty and
 * error. Each resume refreshes the free storage figure and refills the list.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ActivitySelectDownloadBinding;
import com.renvodor.wenshuo.utils.FileUtils;
import com.renvodor.wenshuo.utils.LoadingViewUtil;
import com.renvodor.wenshuo.viewmodel.SelectDownloadViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.MyToolbar;

public class SelectDownloadActivity extends BaseActivity<ActivitySelectDownloadBinding, SelectDownloadViewModel> {
    LoadingViewUtil loadingViewUtil;
    int id;
    String title;
    LoadingLayout vLoading;

    @Override
    public int initContentView() {
        return R.layout.activity_select_download;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The intent must carry a Bundle under the key "bundle". A missing "id" falls back to 0,
        // and a missing "title" gives null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getInt("id", 0);
        title = bundle.getString("title");
    }

    @Override
    public SelectDownloadViewModel initViewModel() {
        // Uses the id and title set in initParam, so those fields must already hold their values
        // when this runs.
        return new SelectDownloadViewModel(this, id, title);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_white);
        toolbar.setTitleTvColor(Color.parseColor("#ffffff"));
        toolbar.getMoreTv().setText("缓存管理");
        toolbar.setTopBar("选择缓存");
        toolbar.setMoreClickListener(new SelectDownloadMoreClickListener(this));
        binding.commitText.setOnClickListener(new SelectDownloadSaveListener(this));

        // The layout wraps the recycler so that its content, empty and error views replace the
        // list in the same place.
        vLoading = LoadingLayout.wrap(binding.recycler);
        vLoading.setRetryListener(new SelectDownloadLoadClickListener(this));
        loadingViewUtil = new LoadingViewUtil();
        loadingViewUtil.showDialogForLoading(this, "加载中...", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both steps run on every resume, so space used or freed elsewhere shows when the user
        // returns, and fillItems rebuilds the list each time.
        binding.freeSizeText.setText("可用空间" + FileUtils.getFormatSize(FileUtils.gainSDFreeSize()));
        viewModel.fillItems();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiState.showContent.addOnPropertyChangedCallback(new SelectDownloadContentCallback(this));
        viewModel.uiState.showEmpty.addOnPropertyChangedCallback(new SelectDownloadEmptyCallback(this));
        viewModel.uiState.showError.addOnPropertyChangedCallback(new SelectDownloadErrorCallback(this));
    }

}
