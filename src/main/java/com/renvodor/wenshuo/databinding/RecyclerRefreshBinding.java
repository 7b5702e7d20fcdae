/*
 * Binds an OrderListViewModel to a RelativeLayout root, a TwinklingRefreshLayout and a
 * RecyclerView. Three dirty bits drive executeBindings: 0x1 when the observed orders list reports
 * a change, 0x2 when setVariable stores a view model under BR.viewModel, and 0x4 from
 * invalidateAll. On each pass the list is registered as local field 0, so its changes come back
 * through onFieldChange, and the list and itemBinding are handed to the RecyclerView adapter. The
 * fetch command goes to the refresh layout only when the view model or everything changed, and the
 * linear layout manager is set only on a full rebind.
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
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvodor.wenshuo.viewmodel.OrderListViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter;

public final class RecyclerRefreshBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    private OrderListViewModel mViewModel;
    private long mDirtyFlags = -1l;

    public RecyclerRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields; field 0 is the orders list registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the refresh layout at 1 and the recycler view at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, so on its own it passes all three masks, 0x7, 0x6
                // and 0x4, in executeBindings.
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
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.mViewModel = (OrderListViewModel) variable;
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
        // localFieldId 0 is the orders list registered by updateRegistration(0, ...). Returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrders(object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOrders(Object viewModelOrders, int fieldId) {
        // Only the BR._all id marks bit 0x1; any other id returns false and asks for nothing.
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
        ObservableList viewModelOrders = null;
        OrderListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        BindingCommand viewModelFetchCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orders
                    viewModelOrders = viewModel.orders;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
            // Registration runs on every pass under mask 0x7, so a view model that carries a new
            // orders list moves the listener to that list. With a null view model, null is
            // registered.
            updateRegistration(0, viewModelOrders);


            // Example: a list change alone gives flags 0x1. Then 0x1 & 0x7 rebinds the adapter,
            // but 0x1 & 0x6 is 0, so the fetch command is neither read nor reapplied.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.fetchCommand
                        viewModelFetchCommand = viewModel.fetchCommand;
                    }
            }
        }
        // The layout manager is set only on a full rebind, not on each list or view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any bit, so a list change, a new view model or a full rebind each hand
            // the current list and item binding to the adapter call.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelOrders, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // fetchCommand is passed as the first command argument and null as the second.
            ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelFetchCommand, null);
        }
    }
}
