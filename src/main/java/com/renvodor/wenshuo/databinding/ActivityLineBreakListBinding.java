/*
 * Binds a list screen's view model to a RecyclerView wrapped in a TwinklingRefreshLayout; the
 * toolbar and LineBreakLayout are kept only as view references. The constructor maps the views by
 * index and then marks everything dirty. setVariable and changes to the observed item list set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, reads the
 * commands, items and item binding from the view model, and passes them to the adapter and
 * refresh-layout helpers. The item list is watched through observer slot 0, which is re-pointed on
 * every pass that reads it.
 */
package com.renvodor.wenshuo.databinding;

import android.view.View;

public final class ActivityLineBreakListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slots 3 and 4 are views
     * found by id, while slots 0 to 2 are the views carrying binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.my_toolbar, 3);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.lineBreakLayout, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final com.renvodor.wenshuo.widget.LineBreakLayout lineBreakLayout;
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
    private com.renvodor.wenshuo.viewmodel.NewsListViewModel mViewModel;

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x4
     * before any binding runs. It is read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;
    public ActivityLineBreakListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument reserves one observer slot, which the item list uses as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        // Returns five views, indexed as in sViewsWithIds, with the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lineBreakLayout = (com.renvodor.wenshuo.widget.LineBreakLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the views located by binding tag (indices 0 to 2); the views
        // found by id at 3 and 4 keep theirs.
        this.rootLayout.setTag(null);
        this.toolbar = (com.renvodor.wenshuo.widget.MyToolbar) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets up the layout manager, the adapter and the refresh
        // commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is full invalidation and also installs the layout manager; 0x1 is
                // the news items and 0x2 the view model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x4, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.mViewModel = (com.renvodor.wenshuo.viewmodel.NewsListViewModel) variable;
            synchronized(this) {
                // With only 0x2 set, the next pass re-reads the commands, items and item binding;
                // 0x2 & 0x4 is 0, so the layout manager is not installed again.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        }
        else {
            // Any other variable id leaves all state untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the list registered in executeBindings, is observed; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewsItems(fieldId);
        }
        return false;
    }
    private boolean onChangeNewsItems(int fieldId) {
        switch (fieldId) {
            // A change to the list, reported as BR._all, sets 0x1 and returns true so a rebind
            // follows; any other field id is ignored.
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList viewModelNewsItems = null;
        // The view model is read once, so every step below sees the same instance; if it is null,
        // all locals stay null and the views are bound to nulls.
        com.renvodor.wenshuo.viewmodel.NewsListViewModel viewModel = mViewModel;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelLoadMoreCommand = null;

        // Passes for any dirty bit. A list change alone (0x1) passes here but fails the 0x6 test
        // below, so the commands are neither re-read nor re-bound.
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
                // read viewModel.newsItems
                viewModelNewsItems = viewModel.newsItems;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Moves the slot-0 observer onto the current list, or clears it when the list is null,
            // so onFieldChange follows whichever list is bound.
            updateRegistration(0, viewModelNewsItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The layout manager is set before the items are bound.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass with the item binding and list read above.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelNewsItems, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for 0x2 or 0x4, the same passes in which the command locals were filled.
            com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
}
