/*
 * Shows the exam-practice list of one course in a RecyclerView wrapped by a LoadingLayout, with
 * retry going to CourseDetailExerRetryClickListener. The view model is built from the course id
 * stored in the arguments. Three observable flags on viewModel.state each get a callback that
 * holds this fragment. This class itself issues no load request, on resume or otherwise.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.databinding.RecyclerListBinding;
import com.renvodor.wenshuo.viewmodel.CourseExerViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;

/*
 * Description: 课程详情 考试练习
 */

public class CourseDetailExerFragment extends BaseFragment<RecyclerListBinding, CourseExerViewModel> {
    LoadingLayout vLoading;

    /**
     * The id is the only argument, and initViewModel reads it back under the same key.
     */
    public static CourseDetailExerFragment newInstance(int id) {
        CourseDetailExerFragment fragment = new CourseDetailExerFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public CourseExerViewModel initViewModel() {
        // Reads the id put in by newInstance; a fragment created without those arguments has no
        // bundle to read.
        return new CourseExerViewModel(getActivity(), (int) getArguments().get("id"));
    }

    @Override
    public void initData() {
        vLoading = LoadingLayout.wrap(binding.recyclerView);
        vLoading.setRetryListener(new CourseDetailExerRetryClickListener(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.state.hasItems.addOnPropertyChangedCallback(new CourseDetailExerContentCallback(this));
        viewModel.state.empty.addOnPropertyChangedCallback(new CourseDetailExerEmptyCallback(this));
        viewModel.state.loadError.addOnPropertyChangedCallback(new CourseDetailExerErrorCallback(this));
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_coursedetail_exer;
    }

    @Override
    public int initVariableId() {
        // ViewModel 的 BR 变量 id
        return BR.viewModel;
    }
}
