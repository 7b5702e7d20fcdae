/*
 * Connects a SearchViewModel to a search screen: two image buttons, an EditText for the keyword,
 * and a TwinklingRefreshLayout around a RecyclerView of results. Notifications from the watched
 * keyword field and result list, setVariable and invalidateAll each set their own bit and ask for
 * a rebind. executeBindings takes and clears the bits and uses masks to redo only what they reach:
 * a keyword change resets the text, a list change the adapter, and a new view model or full
 * invalidation everything. Typed text is reported to the view model's keywordChangedListener.
 */
package com.renvodor.wenshuo.databinding;

import android.view.View;

/**
 * Binds the search screen: back and clear buttons, the keyword box, and the refreshable result
 * list.
 */
public final class ActivitySearchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its layout tag; nothing is mapped by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView backImage;
    @android.support.annotation.NonNull
    public final android.widget.EditText keywordEdit;
    @android.support.annotation.NonNull
    public final android.widget.ImageView clearImage;
    @android.support.annotation.NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    // variables
    @android.support.annotation.Nullable
    private com.renvodor.wenshuo.viewmodel.SearchViewModel mViewModel;

    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivitySearchBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two observed fields: slot 0 the keyword, slot 1 the result items.
        super(bindingComponent, root, 2);
        // Six slots, the root then five views, all found by tag, so each gets setTag(null) below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.keywordEdit = (android.widget.EditText) bindings[2];
        this.keywordEdit.setTag(null);
        this.clearImage = (android.widget.ImageView) bindings[3];
        this.clearImage.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[4];
        this.refreshLayout.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is full invalidation and also installs the layout manager; 0x1 is the
                // keyword, 0x2 the result items and 0x4 the view model.
                mDirtyFlags = 0x8L;
        }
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
            // Another type throws ClassCastException; null is accepted and makes the next pass
            // read nothing from it.
            this.mViewModel = (com.renvodor.wenshuo.viewmodel.SearchViewModel) variable;
            synchronized(this) {
                // 0x4 is in every mask of executeBindings except the layout manager's, so a new
                // view model rereads the keyword, items, commands and listener.
                mDirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0 :
                // Each slot maps to its own bit, keeping keyword and list changes apart: slot 0
                // sets 0x1, slot 1 sets 0x2.
                return onChangeField(fieldId, 0x1L);
            case 1 :
                return onChangeField(fieldId, 0x2L);
        }
        return false;
    }
    private boolean onChangeField(int fieldId, long flag) {
        switch (fieldId) {
            // Only BR._all sets the given bit and returns true so the base class schedules a
            // rebind; any other field id is ignored.
            case com.renvodor.wenshuo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= flag;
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
            // Taken and cleared under the lock so bits set while binding wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvodor.wenshuo.viewmodel.SearchViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelKeywordObservable = null;
        java.lang.String viewModelKeywordObservableGet = null;
        android.databinding.ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelBackCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelClearCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelRefreshCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelLoadMoreCommand = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelKeywordChangedListener = null;

        // 0xd is keyword, view model or full invalidation. For example, a keyword notification
        // leaves flags 0x1: 0x1 & 0xd = 1 rereads and resets the text, while 0x1 & 0xe and 0x1 &
        // 0xc are 0, so the list and commands are not touched.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.keywordObservable
                viewModelKeywordObservable = viewModel.keywordObservable;
            }
            // Moves the slot 0 listener to the current keyword field; a null field drops the old
            // one.
            updateRegistration(0, viewModelKeywordObservable);
            // With no view model or no field the text stays null, and null is what setText
            // receives.
            if (viewModelKeywordObservable != null) {
                // read viewModel.keywordObservable.get()
                viewModelKeywordObservableGet = viewModelKeywordObservable.get();
            }
        }
        // 0xe is list, view model or full invalidation; a keyword change alone never rebuilds the
        // adapter.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Moves the slot 1 listener to the current result list, or drops it when there is
            // none.
            updateRegistration(1, viewModelItems);
        }
        // 0xc is only view model or full invalidation. The apply block below uses the same mask,
        // so when this read is skipped the null locals are never passed on.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.backCommand, clearCommand, refreshCommand, loadMoreCommand
                viewModelBackCommand = viewModel.backCommand;
                viewModelClearCommand = viewModel.clearCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
                viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                // read viewModel.keywordChangedListener
                viewModelKeywordChangedListener = viewModel.keywordChangedListener;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Equal text is not set again, so the keyword echoed back from a change does not loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordEdit, viewModelKeywordObservableGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backImage, viewModelBackCommand, false);
            // Only the on-text-changed listener is set; the before, after and two-way arguments
            // get null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordEdit, null, viewModelKeywordChangedListener, null, null);
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clearImage, viewModelClearCommand, false);
            com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        // Only full invalidation installs the linear layout manager; a new view model keeps the
        // existing one.
        if ((dirtyFlags & 0x8L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Same mask as the list read above, so the adapter always gets the items and item
            // binding just read in this pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycler, viewModelItemBinding, viewModelItems, null, null, null);
        }
    }
}
