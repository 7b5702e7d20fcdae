/*
 * Connects a CourseListViewModel to a screen with a toolbar and a content FrameLayout around a
 * TwinklingRefreshLayout that wraps a RecyclerView. A new view model or a change in the watched
 * item list sets bits in mDirtyFlags and asks for a rebind; executeBindings then takes and clears
 * the bits and redoes only what they touch. The list gets its layout manager on full invalidation
 * and a new adapter on any change. The refresh layout gets the refresh and load-more commands only
 * when the view model is replaced or everything is invalidated.
 */
package com.renvodor.wenshuo.databinding;

import android.view.View;

/**
 * Binds the course list of a sub-category (activity_course_list): course items, item binding, and
 * refresh and load-more commands.
 */
public final class ActivityRefreshRecyclerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and content layout are mapped by id; the refresh layout and recycler view
        // fill slots 1 and 2 through tags.
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.my_toolbar, 3);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.layout_content, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout contentLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.renvodor.wenshuo.widget.MyToolbar toolbar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @android.support.annotation.NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @android.support.annotation.Nullable
    private com.renvodor.wenshuo.viewmodel.CourseListViewModel mViewModel;

    /**
     * Starts with all bits set so bindings count as pending until the constructor's invalidateAll
     * narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivityRefreshRecyclerBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field, slot 0, holds the course items list.
        super(bindingComponent, root, 1);
        // Five slots: 0 root, 1 refresh layout, 2 recycler, 3 and 4 from the id map; only the
        // tag-found views get setTag(null) below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.FrameLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.renvodor.wenshuo.widget.MyToolbar) bindings[3];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recycler.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is full invalidation and also installs the layout manager; 0x1 is the
                // course items and 0x2 the view model.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now; hasPendingBindings stays true
        // until that pass clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Any other type throws ClassCastException here; null is accepted, and the next pass
            // then reads no commands or items and passes nulls on.
            this.mViewModel = (com.renvodor.wenshuo.viewmodel.CourseListViewModel) variable;
            synchronized(this) {
                // Bit 0x2 reaches the list and the refresh commands, but not the layout manager,
                // which only 0x4 installs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItems(fieldId);
        }
        return false;
    }
    private boolean onChangeItems(int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the items dirty and returns true, letting the base class schedule
            // a rebind; a change with another field id is ignored.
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
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList viewModelItems = null;
        com.renvodor.wenshuo.viewmodel.CourseListViewModel viewModel = mViewModel;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelLoadMoreCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 means view model or full invalidation. After a list change alone (0x1) the
            // commands stay unread and null, and the matching apply step at the end is skipped
            // too, so those nulls are never passed.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreCommand
                        viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                    }
            }

            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Points slot 0 at the current items; when the view model is null the null list drops
            // the previous listener.
            updateRegistration(0, viewModelItems);
        }
        // A list change (0x1) or a new view model (0x2) alone skips this and keeps the existing
        // layout manager.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: flags 0x1 after a list notification give 0x1 & 0x7 = 1, so the adapter is
            // set again with the current items, while 0x1 & 0x6 = 0 leaves the refresh commands
            // alone.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycler, viewModelItemBinding, viewModelItems, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both commands are handed over in one call, so replacing the view model swaps refresh
            // and load-more together.
            com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
}
