package com.renvodor.wenshuo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.databinding.FragmentCoursedetailCataBinding;
import com.renvodor.wenshuo.viewmodel.CourseCatalogViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;
import com.renvodor.wenshuo.widget.ScrollableLayout;

/*
 * Description: 课程大纲
 */

public class CourseDetailCataFragment extends BaseFragment<FragmentCoursedetailCataBinding, CourseCatalogViewModel> {
    LoadingLayout vLoading;

    /**
     * Each instance keeps the ScrollableLayout it was made with; it is not restored with the
     * arguments.
     */
    private ScrollableLayout mSc;

    /**
     * The id and title go into the bundle and survive recreation; the ScrollableLayout cannot be
     * put in a bundle, so it is held in a field.
     */
    public static CourseDetailCataFragment newInstance(int id, String title, ScrollableLayout sc) {
        CourseDetailCataFragment fragment = new CourseDetailCataFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("title", title);
        fragment.setArguments(args);
        fragment.mSc = sc;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public CourseCatalogViewModel initViewModel() {
        // The cast unboxes the stored Integer; this needs newInstance to have set "id", or it
        // throws on null.
        return new CourseCatalogViewModel(getActivity(), (int) getArguments().get("id"), (String) getArguments().get("title"));
    }

    @Override
    public void initData() {
        vLoading = LoadingLayout.wrap(binding.recycler);
        vLoading.setRetryListener(new CourseDetailCataRetryClickListener(this));

        // Depends on newInstance having set mSc.
        mSc.getHelper().setCurrentScrollableContainer(binding.recycler);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.state.hasItems.addOnPropertyChangedCallback(new CourseDetailCataContentCallback(this));
        viewModel.state.empty.addOnPropertyChangedCallback(new CourseDetailCataEmptyCallback(this));
        viewModel.state.loadError.addOnPropertyChangedCallback(new CourseDetailCataErrorCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadCourseVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference so the outer layout and its context are not held after this
        // fragment is gone.
        if (mSc != null) {
            mSc = null;
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_coursedetail_cata;
    }

    @Override
    public int initVariableId() {
        // ViewModel 的 BR 变量 id
        return BR.viewModel;
    }
}
