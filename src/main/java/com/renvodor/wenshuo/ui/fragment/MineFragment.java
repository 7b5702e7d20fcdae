/*
 * Shows the profile page. The view model gets the binding, the phone row gets a click listener
 * that holds this fragment, and profile data is refreshed on every resume.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.databinding.ProfileBinding;
import com.renvodor.wenshuo.viewmodel.ProfileViewModel;

/*
 * Description: ”我的“ fragment
 */

public class MineFragment extends BaseFragment<ProfileBinding, ProfileViewModel> {

    public static MineFragment newInstance(String param1) {
        MineFragment fragment = new MineFragment();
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
    public ProfileViewModel initViewModel() {
        // Passing binding means the views must be bound before the view model is created.
        return new ProfileViewModel(getActivity(), binding);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        super.initData();
        // No LoadingLayout is used here; the only listener set is on tellLayout.
        binding.tellLayout.setOnClickListener(new MineCallClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so data is requested again every time the page comes back into
        // view.
        viewModel.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        // ViewModel 的 BR 变量 id
        return BR.viewModel;
    }
}
