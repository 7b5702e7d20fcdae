/*
 * Binds the select-download screen's layout to a SelectDownloadViewModel. The recycler gets the
 * model's items list and item binding, the select-all checkbox mirrors the model's allSelected
 * flag, and the action layout gets a click command. setVariable, or a change reported through
 * onFieldChange, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs the bits cover. The dirtyFlags
 * field is shared by these paths and is read or written only inside synchronized(this).
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.SelectDownloadViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for the select-download screen. Dirty bits: 1 = items list changed, 2 = allSelected changed,
 * 4 = view model replaced, 8 = full rebind.
 */
public final class ActivitySelectDownloadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views listed here are found by resource id, at array indices 4 to 7. Indices 0 to 3 are the
     * views that carry binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final CheckBox selectAllBox;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView commitText;
    @NonNull
    public final TextView freeSizeText;
    /**
     * May be null; every read in executeBindings checks it and then binds null or false instead.
     */
    private SelectDownloadViewModel viewModel;
    /**
     * A nonzero value means a binding pass is pending.
     */
    private long dirtyFlags;

    public ActivitySelectDownloadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 is the items list and slot 1 is
        // allSelected, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // -1 marks everything dirty until invalidateAll replaces it with the full-rebind bit a few
        // lines below.
        this.dirtyFlags = -1L;
        // 8 is the total number of views; each view's array index is fixed by its layout tag or by
        // viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.selectAllBox = (CheckBox)bindings[2];
        // Tagged views have their binding tag cleared once found. Views found through viewIdMap,
        // such as bottomLayout and toolbar, keep their tags.
        this.selectAllBox.setTag(null);
        this.bottomLayout = (RelativeLayout)bindings[5];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (MyToolbar)bindings[4];
        this.recycler = (RecyclerView)bindings[3];
        this.recycler.setTag(null);
        this.actionLayout = (LinearLayout)bindings[1];
        this.actionLayout.setTag(null);
        this.commitText = (TextView)bindings[6];
        this.freeSizeText = (TextView)bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs because bit 8 is included in every mask in
            // executeBindings (15, 13, 12 and 14), so any earlier bits would add nothing.
            this.dirtyFlags = 8L;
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
        // Returns false for any id other than BR.viewModel. A value of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (SelectDownloadViewModel)variable;
            synchronized(this) {
                // Bit 4 refreshes items, selectAllCommand and allSelected together, since each of them
                // is read from the view model.
                this.dirtyFlags |= 4L;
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
        // localFieldId is the slot number that was passed to updateRegistration in
        // executeBindings.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelItems(fieldId);
            case 1:
                return this.onChangeViewModelAllSelected(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty. Returning true makes the base
        // class request a rebind; any other id returns false and nothing is rebound.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAllSelected(int fieldId) {
        // Follows the same rule as for items, but sets bit 2.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        boolean viewModelAllSelectedGet = false;
        ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BindingCommand viewModelSelectAllCommand = null;
        SelectDownloadViewModel viewModel = this.viewModel;
        // Example: allSelected flips, so flags = 2. Both 2 & 13 and 2 & 12 are 0, so the list and
        // the command are left alone. 2 & 14 is nonzero, so only the checkbox is refreshed.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                }

                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                }

                // Slot 0 connects the list's change callbacks to onChangeViewModelItems.
                // Registering a different list, or null, moves the listener off the previous one.
                this.updateRegistration(0, viewModelItems);
            }

            if ((dirtyFlags & 12L) != 0L) {
                if (viewModel != null) {
                    viewModelSelectAllCommand = viewModel.selectAllCommand;
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                ObservableBoolean viewModelAllSelected = null;
                if (viewModel != null) {
                    viewModelAllSelected = viewModel.allSelected;
                }
                // registering null drops the listener of a previous view model
                this.updateRegistration(1, viewModelAllSelected);
                if (viewModelAllSelected != null) {
                    viewModelAllSelectedGet = viewModelAllSelected.get();
                }
            }
        }

        if ((dirtyFlags & 14L) != 0L) {
            // The checkbox is unchecked when there is no view model or no allSelected.
            CompoundButtonBindingAdapter.setChecked(this.selectAllBox, viewModelAllSelectedGet);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The layout manager is set only on a full rebind, so a new view model or a new list
            // keeps the existing one.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }

        if ((dirtyFlags & 13L) != 0L) {
            // Runs when the list changes, the view model is replaced, or a full rebind happens.
            // The list and item binding passed here are null if there is no view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycler, viewModelItemBinding, viewModelItems, null, null, null);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // The command passed here is null when no view model is set.
            ViewAdapter.onClickCommand(this.actionLayout, viewModelSelectAllCommand, false);
        }

    }

    static {
        // These indices must stay within the view count of 8 given to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.my_toolbar, 4);
        viewIdMap.put(R.id.layout_bottom, 5);
        viewIdMap.put(R.id.tv_commit, 6);
        viewIdMap.put(R.id.tv_free_size, 7);
    }
}
