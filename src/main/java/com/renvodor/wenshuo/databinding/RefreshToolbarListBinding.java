/*
 * Binds a refreshable message list to a MessageCenterViewModel. The model's item binding and
 * observable items list feed the RecyclerView, and its refreshCommand and loadMoreCommand are
 * attached to the TwinklingRefreshLayout. dirtyFlags holds 0x1 for a change in the watched list,
 * 0x2 for a new model and 0x4 for a full rebind. The setter and the list listener mark bits and
 * request a rebind; executeBindings reads and clears the bits under the object's lock, then runs
 * each block whose mask overlaps them. The toolbar and content wrapper are only exposed as fields.
 */
package com.renvodor.wenshuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvodor.wenshuo.R;

public final class RefreshToolbarListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 3);
        // Both entries are found by id; 3 and 4 are their slots in the mapBindings array.
        sViewsWithIds.put(R.id.layout_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.renvodor.wenshuo.widget.MyToolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private com.renvodor.wenshuo.viewmodel.MessageCenterViewModel viewModel;
    // dirty flag
    private  long dirtyFlags = -1;

    public RefreshToolbarListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 5 covers the root, the refresh layout at 1, the list at 2, the toolbar at 3 and the
        // content wrapper at 4. The toolbar is not bound, so its tag is kept.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.renvodor.wenshuo.widget.MyToolbar) bindings[3];
        this.contentLayout = (android.widget.FrameLayout) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any smaller pending bits, because 0x4 alone makes every
                // block in executeBindings run.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (com.renvodor.wenshuo.viewmodel.MessageCenterViewModel) variable;
            synchronized(this) {
                // Marks the model as replaced; requestRebind then schedules executeBindings to
                // reread all four fields.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        }
        else {
            // Unknown variable ids return false and set no flag.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list registered in executeBindings; any other slot reports
                // no change.
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(int fieldId) {
        // Only the all-properties id sets the list bit.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass set
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableList viewModelItems = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelLoadMoreCommand = null;
        com.renvodor.wenshuo.viewmodel.MessageCenterViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the item binding, list and both commands stay null and are
                // passed on as null.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.refreshCommand
                    viewModelOnRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                }
                // Watches the current list in slot 0, or, with null, removes the listener from a
                // previous list.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind (0x4) sets the linear layout manager.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so the adapter follows a list change, a new model or
            // a full rebind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
        // Example: a list change alone gives flags 0x1, and 0x1 & 0x6 is 0, so the refresh and
        // load-more commands are not reattached. A new model gives 0x2, and 0x2 & 0x6 is nonzero,
        // so they are.
        if ((dirtyFlags & 0x6L) != 0) {

            com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelLoadMoreCommand);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
