/*
 * Binds a message list view model to a RecyclerView inside a TwinklingRefreshLayout, with a
 * toolbar held only as a view reference. Dirty bits come from invalidateAll, from setVariable and
 * from changes to the observed message list. executeBindings snapshots the bits and uses them to
 * choose which of three steps run: installing the layout manager, setting the adapter, and wiring
 * the refresh and load-more commands. The message list is observed through slot 0 and
 * re-registered whenever it is read.
 */
package com.renvodor.wenshuo.databinding;

import android.view.View;

public final class ActivityListRefreshBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, at slot 3; slots 0 to 2 hold the views with binding
        // expressions.
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.my_toolbar, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.renvodor.wenshuo.widget.MyToolbar toolbar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @android.support.annotation.Nullable
    private com.renvodor.wenshuo.viewmodel.MessageListViewModel mViewModel;

    /**
     * Replaced by 0x4 in the constructor before any pass runs; it is guarded by this object's
     * lock.
     */
    private long mDirtyFlags = -1L;
    public ActivityListRefreshBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Reserves one observer slot, which the message list uses as localFieldId 0.
        super(bindingComponent, root, 1);
        // Four slots: the root, the refresh layout, the recycler view and the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.renvodor.wenshuo.widget.MyToolbar) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        // Binding tags are cleared on slots 0 to 2; the toolbar, found by id, keeps its tag.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation: it also installs the layout manager
                // once; 0x1 is messages and 0x2 is the view model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Non-zero flags mean executeBindings has not yet consumed some change.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.mViewModel = (com.renvodor.wenshuo.viewmodel.MessageListViewModel) variable;
            synchronized(this) {
                // Bit 0x2 re-reads the commands, messages and item binding on the next pass, but
                // leaves the layout manager alone because 0x2 & 0x4 is 0.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        }
        else {
            // Any other id is rejected without marking anything dirty.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the messages list registered in executeBindings.
                return onChangeMessage(fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(int fieldId) {
        switch (fieldId) {
            // BR._all signals a change to the list; it sets 0x1 and returns true so the base class
            // schedules a rebind.
            case com.renvodor.wenshuo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvodor.wenshuo.viewmodel.MessageListViewModel viewModel = mViewModel;
        android.databinding.ObservableList viewModelMessages = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelLoadMoreCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        // For example, a pass with only 0x1 set re-reads the messages and item binding here but
        // skips the 0x6 block, so the refresh commands stay as previously bound.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreCommand
                        viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                    }
            }

            if (viewModel != null) {
                // read viewModel.messages
                viewModelMessages = viewModel.messages;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Re-points slot 0 at the list just read, or detaches it when the view model or its
            // list is null.
            updateRegistration(0, viewModelMessages);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The layout manager is set before the items are bound.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Rebinds the adapter on every pass, including a null item binding and list when there
            // is no view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelMessages, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only on 0x2 or 0x4, matching the block where the command locals were assigned.
            com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
}
