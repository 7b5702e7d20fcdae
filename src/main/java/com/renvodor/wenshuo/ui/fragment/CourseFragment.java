/*
 * Shows course categories as a sectioned list, inside a content area wrapped by a LoadingLayout
 * whose retry goes to CourseRetryClickListener. initAdapterData turns a list of top-level
 * categories into one adapter section each, wrapping every sub-category as an item. Three
 * observable flags on viewModel.uiState each get a callback that holds this fragment. The view
 * model also receives this fragment.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.databinding.FragmentListBinding;
import com.renvodor.wenshuo.entity.CourseCategoryEntity;
import com.renvodor.wenshuo.ui.adapter.CourseCategoryAdapter;
import com.renvodor.wenshuo.ui.adapter.CourseCategoryItem;
import com.renvodor.wenshuo.viewmodel.CourseCategoryViewModel;
import com.renvodor.wenshuo.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * Description: 课程 fragment
 */

public class CourseFragment extends BaseFragment<FragmentListBinding, CourseCategoryViewModel> {
    LoadingLayout vLoading;

    public static CourseFragment newInstance(String param1) {
        CourseFragment fragment = new CourseFragment();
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
    public CourseCategoryViewModel initViewModel() {
        return new CourseCategoryViewModel(getActivity(), this);
    }

    @Override
    public void initData() {
        super.initData();
        vLoading = LoadingLayout.wrap(binding.fragmentContent);
        vLoading.setRetryListener(new CourseRetryClickListener(this));
    }

    /**
     * 根据分类数据构建 adapter
     */
    public void initAdapterData(List<CourseCategoryEntity.DataBean> list) {
        // The adapter receives binding.recycler and a listener holding this fragment in its
        // constructor; no setAdapter call appears here.
        final CourseCategoryAdapter sectionedAdapter = new CourseCategoryAdapter(getContext(), binding.recycler, new CourseAdapterListener(this));
        // Adds one section per top-level entry, each keeping its index i. For example, two
        // categories with three and zero sub-categories give sections 0 and 1, holding three and
        // zero items.
        for (int i = 0; i < list.size(); i++) {
            final ArrayList<CourseCategoryItem> items = new ArrayList<>();
            // Wraps each sub-category in its own CourseCategoryItem, keeping the list order.
            for (int j = 0; j < list.get(i).getSub_category().size(); j++) {
                final CourseCategoryItem item = new CourseCategoryItem();
                item.subCategory = list.get(i).getSub_category().get(j);
                items.add(item);
            }
            sectionedAdapter.addSection(list.get(i).getTitle(), list.get(i), i, items);
        }
        // build is called once, after every section has been added.
        sectionedAdapter.build();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiState.hasData.addOnPropertyChangedCallback(new CourseContentCallback(this));
        viewModel.uiState.isEmpty.addOnPropertyChangedCallback(new CourseEmptyCallback(this));
        viewModel.uiState.hasError.addOnPropertyChangedCallback(new CourseErrorCallback(this));
    }

    /**
     * Only defers to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_course;
    }

    @Override
    public int initVariableId() {
        // ViewModel 的 BR 变量 id
        return BR.viewModel;
    }
}
