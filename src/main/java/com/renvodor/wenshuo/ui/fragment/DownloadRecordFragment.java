/*
 * Shows the list of cached courseware with a size summary line, switching between list and empty
 * states through two callbacks on viewModel.uiState. On every resume it asks the view model to
 * refresh. It then rewrites the summary from viewModel.totalSize and the free space that FileUtils
 * reports.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.databinding.FragmentDownloadRecordBinding;
import com.renvodor.wenshuo.utils.FileUtils;
import com.renvodor.wenshuo.viewmodel.DownloadRecordViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;

/*
 * Description: 缓存记录
 */

public class DownloadRecordFragment extends BaseFragment<FragmentDownloadRecordBinding, DownloadRecordViewModel> {
    /**
     * Public, and given no retry listener in initData.
     */
    public LoadingLayout vLoading;

    /**
     * Takes no arguments, so the view model is built from the activity alone.
     */
    public static DownloadRecordFragment newInstance() {
        DownloadRecordFragment fragment = new DownloadRecordFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public DownloadRecordViewModel initViewModel() {
        return new DownloadRecordViewModel(getActivity());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        viewModel.refresh();
        // Both sizes go through FileUtils.getFormatSize; the text is rebuilt on each resume, right
        // after refresh() is called.
        binding.sizeText.setText("已缓存课件" + FileUtils.getFormatSize(viewModel.totalSize) + ",可用空间" + FileUtils.getFormatSize(FileUtils.gainSDFreeSize()));
    }

    @Override
    public void initData() {
        super.initData();
        vLoading = LoadingLayout.wrap(binding.contentLayout);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only the list and empty flags are observed; no error state is watched here.
        viewModel.uiState.listVisible.addOnPropertyChangedCallback(new DownloadRecordContentCallback(this));
        viewModel.uiState.emptyVisible.addOnPropertyChangedCallback(new DownloadRecordEmptyCallback(this));
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_download_record;
    }

    @Override
    public int initVariableId() {
        // ViewModel 的 BR 变量 id
        return BR.viewModel;
    }
}
