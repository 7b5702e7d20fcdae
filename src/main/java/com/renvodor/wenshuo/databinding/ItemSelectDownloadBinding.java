/*
 * Binds one selectable download list row to a DownloadItemViewModel: the title and two click
 * commands come from plain view-model fields, while the checkbox state, status text, checkbox
 * visibility and status-text visibility come from four observables. Each source owns one bit in
 * dirtyFlags (0x1 selected, 0x2 statusText, 0x4 downloadVisibility, 0x8 cachedVisibility, 0x10 the
 * item variable, 0x20 invalidateAll). setVariable, the change handlers and invalidateAll only set
 * bits and request a rebind. executeBindings later consumes the bits, refreshes only the views
 * whose masks they hit, and re-registers listeners as it goes.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.DownloadItemViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.entity.CourseVideoListEntity;

public final class ItemSelectDownloadBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The type image is the only view found by its id rather than by a layout binding tag, so
        // it is mapped to slot 5 and keeps its tag in the constructor.
        viewIds.put(R.id.iv_type, 5);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to 0x20
     * before any pass runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final CheckBox checkBox;
    @NonNull
    private final TextView titleText;
    /**
     * Set only through setVariable; null is allowed and leaves every bound value at its default
     * (null, false or 0) in executeBindings.
     */
    @Nullable
    private DownloadItemViewModel viewModel;

    public ItemSelectDownloadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of observable local fields, matching registration slots 0 to 3 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the 6 views into an array indexed by binding slot; slots 0 to 4 come from
        // layout tags, which are cleared below once read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.typeImage = (ImageView) bindings[5];
        this.itemLayout = (RelativeLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        // Tags the root with this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replacing the flags rather than OR-ing them works because 0x20 sits in every
                // mask of executeBindings, so every view is refreshed.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and leaves state
        // untouched, and a value that is not a DownloadItemViewModel throws ClassCastException at
        // the cast.
        if (com.renvodor.wenshuo.BR.item == variableId) {
            this.viewModel = (DownloadItemViewModel) variable;
            synchronized(this) {
                // 0x10 is in every mask of executeBindings, so a new item rewrites every bound
                // view property and moves all four listeners to the new model's observables.
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.item);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 selected, 1 statusText, 2
        // downloadVisibility, 3 cachedVisibility. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected(fieldId);
            case 1 :
                return onChangeViewModelStatusText(fieldId);
            case 2 :
                return onChangeViewModelDownloadVisibility(fieldId);
            case 3 :
                return onChangeViewModelCachedVisibility(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(int fieldId) {
        // Only a whole-object change notification (BR._all) marks the field dirty; any other
        // property id is ignored and returns false. The three handlers below follow the same rule.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadVisibility(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCachedVisibility(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelCachedVisibilityGet = 0;
        DownloadItemViewModel viewModel = this.viewModel;
        BindingCommand viewModelSelectCommand = null;
        BindingCommand viewModelClickCommand = null;
        boolean viewModelSelectedGet = false;
        String viewModelStatusTextGet = null;
        int viewModelDownloadVisibilityGet = 0;
        ObservableField<Integer> viewModelCachedVisibility = null;
        CourseVideoListEntity.DataBean viewModelEntity = null;
        ObservableBoolean viewModelSelected = null;
        ObservableField<Integer> viewModelDownloadVisibility = null;
        ObservableField<String> viewModelStatusText = null;
        String viewModelEntityTitle = null;

        // 0x3f is the union of all six bits, and each inner block reads only what its mask covers.
        // Example: after statusText.set(...) only 0x2 is set, so just the 0x32 block runs and only
        // the status text is rewritten, leaving its visibility alone.
        if ((dirtyFlags & 0x3fL) != 0) {
                // The commands and entity are plain fields, not observables, so they are re-read
                // only when the item changes or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            viewModelClickCommand = viewModel.clickCommand;
                            // read viewModel.selectCommand
                            viewModelSelectCommand = viewModel.selectCommand;
                            // read viewModel.entity
                            viewModelEntity = viewModel.entity;
                        }
                        if (viewModelEntity != null) {
                            // read viewModel.entity.title
                            viewModelEntityTitle = viewModelEntity.getTitle();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selected
                            viewModelSelected = viewModel.selected;
                        }
                        // Registering on every pass moves the slot 0 listener to whichever
                        // ObservableBoolean the current model holds, and registers null when there
                        // is no model.
                        updateRegistration(0, viewModelSelected);
                        if (viewModelSelected != null) {
                            // read viewModel.selected.get()
                            viewModelSelectedGet = viewModelSelected.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusText
                            viewModelStatusText = viewModel.statusText;
                        }
                        updateRegistration(1, viewModelStatusText);
                        if (viewModelStatusText != null) {
                            // read viewModel.statusText.get()
                            viewModelStatusTextGet = viewModelStatusText.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.downloadVisibility
                            viewModelDownloadVisibility = viewModel.downloadVisibility;
                        }
                        // safeUnbox turns a missing field or a null Integer into 0, which is
                        // View.VISIBLE, so the checkbox shows by default.
                        updateRegistration(2, viewModelDownloadVisibility);
                        // read viewModel.downloadVisibility.get()
                        viewModelDownloadVisibilityGet = ViewDataBinding.safeUnbox(viewModelDownloadVisibility != null ? viewModelDownloadVisibility.get() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cachedVisibility
                            viewModelCachedVisibility = viewModel.cachedVisibility;
                        }
                        // The same unboxing applies here: a null cachedVisibility value leaves the
                        // status text visible (0).
                        updateRegistration(3, viewModelCachedVisibility);
                        // read viewModel.cachedVisibility.get()
                        viewModelCachedVisibilityGet = ViewDataBinding.safeUnbox(viewModelCachedVisibility != null ? viewModelCachedVisibility.get() : null);
                }
        }
        // The outer row runs selectCommand on click, while the inner content layout runs
        // clickCommand.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.itemLayout, viewModelSelectCommand, false);
            ViewAdapter.onClickCommand(this.contentLayout, viewModelClickCommand, false);
            TextViewBindingAdapter.setText(this.titleText, viewModelEntityTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // statusText's visibility comes from cachedVisibility while its text comes from
            // viewModel.statusText, under separate bits.
            this.statusText.setVisibility(viewModelCachedVisibilityGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.checkBox.setVisibility(viewModelDownloadVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedGet);
        }
    }
}
