/*
 * Binds the course catalog fragment's recycler to a CourseCatalogViewModel's videoItems list and
 * item binding. setVariable sets bit 2, a whole-list change on videoItems sets bit 1, and
 * invalidateAll sets bit 4. executeBindings reads and clears these bits under the lock, then
 * re-registers the list and resets the adapter. The layout manager is set only on a full rebind.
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

import com.renvodor.wenshuo.viewmodel.CourseCatalogViewModel;

public final class FragmentCoursedetailCataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;
    /**
     * May be null; a null value binds a null list and a null item binding.
     */
    private CourseCatalogViewModel viewModel;
    private long dirtyFlags;

    public FragmentCoursedetailCataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, slot 0, which watches videoItems.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 2 is the total number of views.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView)bindings[1];
        this.recycler.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 by itself satisfies both masks in executeBindings (7 and 4).
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (CourseCatalogViewModel)variable;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onItemsChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onItemsChanged(int fieldId) {
        // Only BR._all counts as a change, and returning true makes the base class request a
        // rebind.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        synchronized(this) {
            // Taking and zeroing the flags together makes a change during the pass trigger a
            // further pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CourseCatalogViewModel viewModel = this.viewModel;
        // Any bit rereads the list and item binding. For example, flags = 1 (the list changed)
        // re-registers the list and resets the adapter, while the layout manager still waits for
        // bit 4.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelItems = viewModel.videoItems;
                viewModelItemBinding = viewModel.itemBinding;
            }

            // Registering null when there is no view model drops the listener from the previous
            // list.
            this.updateRegistration(0, viewModelItems);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // This runs only on a full rebind (bit 4).
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }

        if ((dirtyFlags & 7L) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycler, viewModelItemBinding, viewModelItems, null, null, null);
        }

    }


}
