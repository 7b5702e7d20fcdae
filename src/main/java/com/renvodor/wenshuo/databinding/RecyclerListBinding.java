/*
 * Feeds a CourseExerViewModel's exercise list to a RecyclerView through the binding collection
 * adapter library. Slot 0 watches exerItems, and either a list change or a new view model sets a
 * bit. executeBindings then rereads itemBinding and exerItems and hands them to setAdapter again.
 * The layout manager is set only on a full rebind, since it does not depend on the view model.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.renvodor.wenshuo.viewmodel.CourseExerViewModel;

public final class RecyclerListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because the root and the recycler view are both located through their binding tags,
     * giving an array of 2.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private CourseExerViewModel viewModel;
    // 0x1: viewModel.exerItems, 0x2: viewModel, 0x4: full rebind
    private long dirtyFlags = -1L;

    public RecyclerListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which executeBindings registers on exerItems.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain 4 is the 0x4 full-rebind bit; it is set, not ORed.
                dirtyFlags = 4;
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
            this.viewModel = (CourseExerViewModel) variable;
            synchronized(this) {
                // 2 is the 0x2 view-model bit, and mask 0x7 includes it, so the list and item
                // binding are reread and re-registered.
                dirtyFlags |= 2;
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
                return onListChanged(fieldId);
        }
        return false;
    }
    private boolean onListChanged(int fieldId) {
        // Worked case: adding an item makes the slot 0 listener report BR._all and set 0x1; 0x1 &
        // 0x7 is nonzero, so the adapter is given the list again, while 0x1 & 0x4 is zero and the
        // layout manager is skipped.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableList viewModelExerItems = null;
        CourseExerViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.exerItems
                    viewModelExerItems = viewModel.exerItems;
                }

                // Runs on every mask hit so that a new view model's list replaces the old
                // registration; a null list drops it.
                updateRegistration(0, viewModelExerItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Uses the same 0x7 mask as the reads above, so the adapter always gets the values
                // just read, null ones included.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelExerItems, null, null, null);
        }
    }
}
