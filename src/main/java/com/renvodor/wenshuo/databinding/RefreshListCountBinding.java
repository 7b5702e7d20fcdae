/*
 * Binds a StudyRecordViewModel to a LinearLayout root, a TwinklingRefreshLayout, a RecyclerView
 * and a count TextView. Dirty bit 0x1 marks a change in the observed items list, 0x2 a new view
 * model from setVariable under BR.viewModel, and 0x4 a full rebind from invalidateAll.
 * executeBindings registers the items list as local field 0 and passes it with itemBinding to the
 * RecyclerView adapter on any bit. It passes the refresh and load-more commands to the refresh
 * layout only for bits 0x2 or 0x4, and sets the linear layout manager only for 0x4. The count
 * TextView is a public field, and executeBindings writes nothing to it.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.StudyRecordViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter;

public final class RefreshListCountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_num, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    private StudyRecordViewModel mViewModel;

    private long mDirtyFlags = -1l;
    public RefreshListCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that one observable local field is tracked: the items list,
        // registered as id 0.
        super(bindingComponent, root, 1);
        // Four slots: the root at 0, the refresh layout at 1, the recycler view at 2 and the count
        // view, found by id, at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        // This view is found by id, not by a binding tag, so no setTag(null) follows and its tag
        // is left as it is.
        this.tvNum = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7, 0x6 and 0x4 checks, so a full rebind reapplies the
                // adapter, the commands and the layout manager.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false; a value that is not a StudyRecordViewModel
        // throws ClassCastException at the cast.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.mViewModel = (StudyRecordViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Routes changes from the items list, registered as local field 0. It returns true
                // only when a bit was marked, and that makes the base class schedule a rebind.
                return onChangeViewModelItems(object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(Object viewModelItems, int fieldId) {
        // Only BR._all marks bit 0x1; other ids return false.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        StudyRecordViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand viewModelLoadMoreCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
            // Registration runs on every pass under 0x7, which keeps the listener on whatever list
            // the current view model holds, or on none when the view model or its list is null.
            updateRegistration(0, viewModelItems);


            // Example: after a list change the flags are 0x1. The adapter is refreshed, but 0x1 &
            // 0x6 is 0, so both commands are skipped and the refresh layout's listeners are left
            // as they were.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loadMoreCommand
                        viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    }
                    // Both commands come from the same view model; with a null view model both
                    // stay null and are passed as null on a 0x6 pass.
                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The layout manager is set once per full rebind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // refreshCommand is the first command argument and loadMoreCommand the second.
            ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
    @NonNull
    public final TextView tvNum;
}
