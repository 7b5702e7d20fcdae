/*
 * Binds one DownloadVideoItemViewModel, set under BR.item, onto a selectable row with a checkbox,
 * a title, a subtitle and two click targets. Bits 2 and 3 of mDirtyFlags come from setVariable and
 * invalidateAll; bits 0 and 1 come from listeners on the selected and checkVisibility fields.
 * Those listeners are attached by updateRegistration while executeBindings runs. executeBindings
 * takes and clears the bits under the lock and writes each view only when its mask matches. The
 * checkbox's checked state and visibility change independently of each other and of the texts.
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.viewmodel.DownloadVideoItemViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a DownloadVideoItemViewModel to a selectable row. selected and checkVisibility are observed (ids 0
 * and 1), and fileName, sizeText and click commands are read only on a new view model or a full
 * invalidate.
 */
public final class SelectItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id table, all five mapped views are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // bit 0: selected, bit 1: checkVisibility, bit 2: view model set, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout layoutItem;
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final CheckBox cbSelect;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @Nullable
    private DownloadVideoItemViewModel viewModel;

    public SelectItemBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // Two observed fields, selected and checkVisibility.
        super(bindingComponent, root, 2);
        // The casts below rely on this index order: root 0, layoutItem 1, checkbox 2, title 3,
        // subtitle 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutItem = (RelativeLayout) bindings[1];
        this.layoutItem.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cbSelect = (CheckBox) bindings[2];
        this.cbSelect.setTag(null);
        this.tvSubtitle = (TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is bit 3 and passes all of 0xc, 0xd and 0xe, so texts, commands, checked state
            // and visibility are all rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.item == variableId) {
            this.viewModel = (DownloadVideoItemViewModel) variable;
            synchronized (this) {
                // Bit 2 is in every mask as well, so a new view model also re-registers selected
                // and checkVisibility on its own fields.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.item);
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
                return onChangeViewModelSelected(fieldId);
            case 1:
                return onChangeViewModelCheckVisibility(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(int fieldId) {
        // Both handlers mark their bit only for BR._all, the id these observables report on set;
        // other ids return false and request no rebind.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckVisibility(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadVideoItemViewModel viewModel = this.viewModel;
        int viewModelCheckVisibilityGet = 0;
        String viewModelTitle = null;
        BindingCommand viewModelOnCheckClick = null;
        boolean viewModelSelectedGet = false;
        BindingCommand viewModelOnItemClick = null;
        ObservableField<Integer> viewModelCheckVisibility = null;
        ObservableBoolean viewModelSelected = null;
        String viewModelSubtitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc holds only bits 2 and 3, so a selected or checkVisibility change alone leaves
            // the texts and commands untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelOnCheckClick = viewModel.toggleCommand;
                    viewModelTitle = viewModel.fileName;
                    viewModelOnItemClick = viewModel.openCommand;
                    viewModelSubtitle = viewModel.sizeText;
                }
            }

            // 0xd adds bit 0; a selected-only change gives 0x1, which passes here but fails 0xc
            // and 0xe, so only the checked state is re-applied.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSelected = viewModel.selected;
                }
                // Registration follows the current view model's selected field, so a new view
                // model moves the listener; a null field leaves slot 0 without a listener.
                updateRegistration(0, viewModelSelected);
                if (viewModelSelected != null) {
                    // A null view model or null field leaves the value false, so the box shows
                    // unchecked.
                    viewModelSelectedGet = viewModelSelected.get();
                }
            }

            // 0xe adds bit 1; a visibility-only change gives 0x2, which passes here and fails 0xc
            // and 0xd.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelCheckVisibility = viewModel.checkVisibility;
                }
                updateRegistration(1, viewModelCheckVisibility);
                // checkVisibility is used directly as a visibility value, and null unboxes to 0.
                viewModelCheckVisibilityGet = ViewDataBinding.safeUnbox(viewModelCheckVisibility != null ? viewModelCheckVisibility.get() : null);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The inner layoutItem takes openCommand and the outer root takes toggleCommand. Each
            // view has its own command.
            ViewAdapter.onClickCommand(this.layoutItem, viewModelOnItemClick, false);
            ViewAdapter.onClickCommand(this.rootLayout, viewModelOnCheckClick, false);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model the value stays 0, View.VISIBLE, so the checkbox is shown.
            this.cbSelect.setVisibility(viewModelCheckVisibilityGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The checked state is written under the same 0xd mask as its read, so the box changes
            // only when selected was re-read.
            CompoundButtonBindingAdapter.setChecked(this.cbSelect, viewModelSelectedGet);
        }
    }
}
