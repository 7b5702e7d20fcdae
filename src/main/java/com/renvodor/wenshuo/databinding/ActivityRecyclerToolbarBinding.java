/*
 * Connects a DownloadListViewModel to a screen made of a LinearLayout holding a toolbar and a
 * RecyclerView. setVariable and list change notifications set bits in dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, rereads the view model and, depending
 * on which bits were set, installs a linear layout manager and a fresh adapter on the list. The
 * toolbar is only exposed as a field and is never bound. The items list is watched in observer
 * slot 0, so a change to it comes back in through onFieldChange.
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

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.DownloadListViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for a toolbar over a list: the downloading screen. Only the list is bound, from the view
 * model's items and item binding.
 */
public final class ActivityRecyclerToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the toolbar's id to slot 2 of the bindings array; slots 0 and 1 are found by their
        // layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MyToolbar toolbar;
    // variables
    @Nullable
    private DownloadListViewModel viewModel;
    // dirty flag
    private long dirtyFlags = -1;

    public ActivityRecyclerToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, which executeBindings fills with the view model's
        // items.
        super(bindingComponent, root, 1);
        // Collects three views into slots, by tag and by the id map; a wrong count or slot would
        // make a cast below pick the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (MyToolbar) bindings[2];
        setRootTag(root);
        // Queues the first pass, which installs the layout manager and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 0x4 alone already reaches every binding, since each
            // check in executeBindings includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (DownloadListViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(int fieldId) {
        // Only a notification with BR._all marks the items dirty, and returning true lets the base
        // class schedule a rebind; any other field id changes nothing.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        DownloadListViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any change rereads the list. For example, after
        // setVariable alone the flags are 0x2: this block and the adapter block run, while the
        // layout manager check (0x2 & 0x4 = 0) is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            // Moves the slot 0 listener to the current items; with no view model the null value
            // drops the old registration.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any bit, so a list change or a new view model passes the current item
            // binding and items again; the three nulls pass no further adapter options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
