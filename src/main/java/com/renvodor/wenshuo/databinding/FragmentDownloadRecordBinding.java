/*
 * Keeps a download-record layout in step with its view model: slots 0 to 3 watch the item list and
 * three observable fields, and a change in any of them sets a bit and leads to a rebind.
 * setVariable marks the view-model bit, notifies listeners on the binding and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and rereads only the parts whose
 * mask matches. Every mask includes 0x30, so a new view model or a full rebind refreshes every
 * bound view, while a single field change refreshes only the view it feeds.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.DownloadRecordViewModel;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a DownloadRecordViewModel to two visibility rows, a clickable row, a label and a list. The
 * bits are 0x1 items, 0x2 remainingText, 0x4 downloadingVisibility, 0x8 emptyVisibility, 0x10 the
 * view model and 0x20 a full rebind.
 */
public final class FragmentDownloadRecordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 9 come from ids, while slots 0 to 5 are the root and the five views
        // executeBindings sets; the highest slot, 9, gives the array size of 10 in the
        // constructor.
        viewsWithIds.put(R.id.layout_content, 6);
        viewsWithIds.put(R.id.iv_icon, 7);
        viewsWithIds.put(R.id.iv_arrow, 8);
        viewsWithIds.put(R.id.tv_size, 9);
    }
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout cacheRow;
    @NonNull
    public final LinearLayout downloadingLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout downloadingRow;
    @NonNull
    private final TextView labelText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView sizeText;
    @Nullable
    private DownloadRecordViewModel viewModel;
    // 0x1: items, 0x2: remainingText, 0x4: downloadingVisibility, 0x8: emptyVisibility, 0x10: viewModel, 0x20: full rebind
    private long dirtyFlags = -1L;

    public FragmentDownloadRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 items, 1 remainingText, 2 downloadingVisibility and 3
        // emptyVisibility, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.arrowImage = (ImageView) bindings[8];
        this.iconImage = (ImageView) bindings[7];
        this.contentLayout = (RelativeLayout) bindings[6];
        this.cacheRow = (LinearLayout) bindings[4];
        // The root and the five bound views have their tags cleared after mapping; the four
        // id-only views are left untouched and never written by executeBindings.
        this.cacheRow.setTag(null);
        this.downloadingLayout = (LinearLayout) bindings[1];
        this.downloadingLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.downloadingRow = (RelativeLayout) bindings[2];
        this.downloadingRow.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.itemList = (RecyclerView) bindings[5];
        this.itemList.setTag(null);
        this.sizeText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, yet that bit lies in every mask in executeBindings, so the next
                // pass rereads all fields and also installs the layout manager, which only this
                // bit triggers.
                dirtyFlags = 0x20L;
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
            this.viewModel = (DownloadRecordViewModel) variable;
            synchronized(this) {
                // 0x10 is in every mask except the layout manager's 0x20, so a new view model
                // reloads the command, list and fields and re-registers each slot without
                // resetting the layout manager.
                dirtyFlags |= 0x10L;
            }
            // Tells listeners on the binding itself that its viewModel property changed, then
            // schedules a pass instead of binding at once.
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
        // The slot number given to updateRegistration picks the handler; each handler only ORs one
        // bit, and returning true is what makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged(fieldId);
            case 1 :
                return onRemainingTextChanged(fieldId);
            case 2 :
                return onDownloadingVisibilityChanged(fieldId);
            case 3 :
                return onEmptyVisibilityChanged(fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(int fieldId) {
        // Only a whole-object notification counts; for any other field id this returns false, so
        // no bit is set and no rebind is requested.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRemainingTextChanged(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDownloadingVisibilityChanged(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyVisibilityChanged(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a field change that lands while views
            // are being set adds a new bit and a further pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelDownloadingVisibilityGet = 0;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelOpenDownloadCommand = null;
        java.lang.String viewModelRemainingTextGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelDownloadingVisibility = null;
        int viewModelEmptyVisibilityGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableField<java.lang.String> viewModelRemainingText = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelEmptyVisibility = null;
        android.databinding.ObservableList viewModelItems = null;
        DownloadRecordViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelEmptyVisibilityBoxed = null;
        java.lang.Integer viewModelDownloadingVisibilityBoxed = null;

        // Worked case: after setVariable the bits are 0x10, and 0x10 & 0x30 is nonzero, so the
        // command is reread; after a remainingText change alone the bits are 0x2, 0x2 & 0x30 is
        // zero, and this block is skipped.
        if ((dirtyFlags & 0x30L) != 0) {



                // With a null view model every local stays null or 0, and those values are still
                // passed to the views below.
                if (viewModel != null) {
                    // read viewModel.openDownloadCommand
                    viewModelOpenDownloadCommand = viewModel.openDownloadCommand;
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.videoItems
                    viewModelItems = viewModel.videoItems;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }

                // Runs whenever the list or view-model bit is set, because a new view model may
                // hold a different list object; a null list drops the old listener on slot 0.
                updateRegistration(0, viewModelItems);
        }
        // Mask 0x32 adds the remainingText bit. Registering before get() keeps slot 1 on the current field,
        // even when it is null and the old listener must be dropped.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remainingText
                    viewModelRemainingText = viewModel.remainingText;
                }

                updateRegistration(1, viewModelRemainingText);


                if (viewModelRemainingText != null) {
                    // read viewModel.remainingText.get()
                    viewModelRemainingTextGet = viewModelRemainingText.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.downloadingVisibility
                    viewModelDownloadingVisibility = viewModel.downloadingVisibility;
                }

                updateRegistration(2, viewModelDownloadingVisibility);


                if (viewModelDownloadingVisibility != null) {
                    // read viewModel.downloadingVisibility.get()
                    viewModelDownloadingVisibilityBoxed = viewModelDownloadingVisibility.get();
                }


                // read safeUnbox(viewModel.downloadingVisibility.get())
                viewModelDownloadingVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(viewModelDownloadingVisibilityBoxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.emptyVisibility;
                }

                updateRegistration(3, viewModelEmptyVisibility);


                if (viewModelEmptyVisibility != null) {
                    // read viewModel.emptyVisibility.get()
                    viewModelEmptyVisibilityBoxed = viewModelEmptyVisibility.get();
                }


                // read safeUnbox(viewModel.emptyVisibility.get())
                viewModelEmptyVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibilityBoxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // All reads finish before any view is written; each write is guarded by the same
                // mask as its read, so a view is only touched when its own bit, the view-model bit
                // or the full-rebind bit is set.
                this.cacheRow.setVisibility(viewModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                this.downloadingLayout.setVisibility(viewModelDownloadingVisibilityGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // openDownloadCommand is a plain field with no slot, so the click command is
                // reattached only on a new view model or a full rebind.
                ViewAdapter.onClickCommand(this.downloadingRow, viewModelOpenDownloadCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                TextViewBindingAdapter.setText(this.labelText, viewModelRemainingTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Set only on a full rebind, because the LinearLayoutManager factory from
                // LayoutManagers.linear() does not depend on the view model.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.itemList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // Reapplied when the list changes or the view model changes, with item binding and
                // list passed together; the three trailing nulls supply no custom adapter, item
                // ids or view holder factory.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, viewModelItemBinding, viewModelItems, null, null, null);
        }
    }
}
