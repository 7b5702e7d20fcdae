/*
 * Shows a list of questions with loading, empty and error states. The view model reports its state
 * through three uiChange observables, and each one drives its own callback class that switches
 * vLoading. A question load with true as its argument runs on every resume and again on a retry
 * tap, so returning to the screen fetches the list again.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.os.Bundle;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.databinding.QuestionsBinding;
import com.renvodor.wenshuo.viewmodel.QuestionsViewModel;
import com.renvodor.wenshuo.base.BaseFragment;
import com.renvodor.wenshuo.widget.LoadingLayout;

public class QuestionsFragment extends BaseFragment<QuestionsBinding, QuestionsViewModel> {
    /**
     * Wraps the loading container; it is null until initData runs, and the state callbacks and
     * retry listener all dereference it.
     */
    public LoadingLayout vLoading;
    /**
     * Stores param in the arguments bundle under the key "arg_param", so it survives the fragment
     * being recreated by the system.
     */
    public static QuestionsFragment newInstance(String param) {
        QuestionsFragment fragment  = new QuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_param", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int initContentView() {
        return R.layout.fragment_questions;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public QuestionsViewModel initViewModel() {
        // The view model is given the binding, so binding has to exist when this is called.
        return new QuestionsViewModel(getActivity(), binding);
    }

    @Override
    public void initData() {
        super.initData();
        // The wrapper must be created before any uiChange callback fires, because each callback
        // calls a method on vLoading.
        vLoading = LoadingLayout.wrap(binding.loadingContainer);
        vLoading.setRetryListener(new QuestionsRetryClickListener(this));

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each of the three state flags gets its own callback, and the callback reacts to any
        // change of the flag, not to a particular value.
        viewModel.uiChange.contentShown.addOnPropertyChangedCallback(new QuestionsContentCallback(this));
        viewModel.uiChange.emptyShown.addOnPropertyChangedCallback(new QuestionsEmptyCallback(this));
        viewModel.uiChange.errorShown.addOnPropertyChangedCallback(new QuestionsErrorCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in initData fetches the list again every time the fragment comes
        // back to the foreground.
        viewModel.loadQuestions(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
