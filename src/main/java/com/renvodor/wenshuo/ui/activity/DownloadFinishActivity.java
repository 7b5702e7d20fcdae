/*
 * Shows one finished download group as a list, with a toolbar that switches between browse and
 * manage modes. initParam reads the group name from the launching intent, and initViewModel hands
 * that name to the view model. initData sets up the toolbar and caches the bottom bar's text
 * views. initStatus reads isStatus and shows or hides the check boxes and the bottom bar together,
 * so the two always change as a pair.
 */
package com.renvodor.wenshuo.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.ToolbarSelectListBinding;
import com.renvodor.wenshuo.viewmodel.DownloadFinishViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

public class DownloadFinishActivity extends BaseActivity<ToolbarSelectListBinding, DownloadFinishViewModel> {
    private String name;
    public TextView mTvAllSelect;
    public TextView mTvDelete;
    public TextView mTvSize;
    private MyToolbar myToolbar;
    /**
     * Manage-mode flag read by initStatus. It starts false, which matches the hidden bottom bar
     * and the 管理 label that initData sets.
     */
    boolean isStatus = false;

    @Override
    public void initParam() {
        super.initParam();
        // Requires the intent to carry a Bundle extra named "bundle". Without it, getBundleExtra
        // returns null and this line throws.
        name = getIntent().getBundleExtra("bundle").getString("name");
    }

    @Override
    public DownloadFinishViewModel initViewModel() {
        // Passes name on, so this depends on initParam having already run.
        return new DownloadFinishViewModel(this, name);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        myToolbar = binding.toolbar;
        myToolbar.setBackTvTv("", R.mipmap.ic_back_black);
        myToolbar.setTitleTvColor(Color.parseColor("#333333"));
        myToolbar.setTopBar("已完成的缓存");
        myToolbar.setMoreTvColor(Color.parseColor("#333333"));
        myToolbar.setMoreTv("管理");
        myToolbar.setMoreClickListener(new DownloadFinishMoreClickListener(this));

        binding.titleText.setText(name);
        mTvAllSelect = binding.selectAllText;
        mTvDelete = binding.deleteText;
        mTvSize = binding.sizeText;
    }


    @Override
    public int initContentView() {
        return R.layout.activity_download_finish;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void initStatus() {
        if (isStatus) {
            myToolbar.setMoreTv("完成");
            viewModel.setCheckVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        } else {
            myToolbar.setMoreTv("管理");
            viewModel.setCheckVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
        }
    }

}
