/*
 * Binds one CourseVideoPlaylistItemViewModel, set under BR.item, onto a playlist row with a
 * clickable root, a title, a tip text and a duration text. setVariable, invalidateAll and the
 * textColor listener each set their own bit in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears the bits, re-reads textColor on any bit, and re-reads the plain fields only for
 * a new view model or a full invalidate. The textColor listener is attached by updateRegistration
 * inside executeBindings, so colour changes are followed only after the first pass.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.entity.CourseVideoEntity;
import com.renvodor.wenshuo.viewmodel.CourseVideoPlaylistItemViewModel;

/**
 * Binds a CourseVideoPlaylistItemViewModel to a row with a title, subtitle and duration text and a click
 * handler on the root. Only the title's text colour is observed, so only a change to textColor
 * rebinds without a new view model.
 */
public final class CourseVideoItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // ivType is found by id only and lands at index 4 of the mapped array.
        sViewsWithIds.put(R.id.iv_type, 4);
    }

    // bit 0: textColor changed, bit 1: view model set, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivType;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView tvTitle;

    @NonNull
    private final TextView tvSubtitle;

    @NonNull
    private final TextView tvDuration;

    @Nullable
    private CourseVideoPlaylistItemViewModel viewModel;

    public CourseVideoItemBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // One observable slot is reserved, and slot 0 holds the textColor field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivType = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.tvDuration = (TextView) bindings[3];
        this.tvDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, which passes both the 0x7 and 0x6 masks, so every view and the colour
            // are rewritten.
            mDirtyFlags = 4;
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
            this.viewModel = (CourseVideoPlaylistItemViewModel) variable;
            synchronized (this) {
                // Bit 1 passes the 0x6 mask, so a new view model re-reads title, tip, click
                // command and visibilities as well as the colour.
                mDirtyFlags |= 0x2L;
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
                return onChangeViewModelTextColor(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(int fieldId) {
        // ObservableField.set reports its change with BR._all; any other id returns false and sets
        // no bit, so no rebind follows.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        CourseVideoPlaylistItemViewModel viewModel = this.viewModel;
        int viewModelTextColorGet = 0;
        CourseVideoEntity.DataBean viewModelVideoData = null;
        ObservableField<Integer> viewModelTextColor = null;
        String viewModelText = null;
        BindingCommand viewModelOnItemClick = null;
        String viewModelVideoDataTitle = null;
        String viewModelDuration = null;
        int viewModelLockVisibility = 0;
        int viewModelTipVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 leaves out bit 0, so a colour-only change (flags 0x1) skips re-reading the plain
            // fields and leaves the title text, tip and click command as they are.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelText = viewModel.tipText;
                    viewModelOnItemClick = viewModel.itemClickCommand;
                    viewModelLockVisibility = viewModel.lockVisibility;
                    viewModelVideoData = viewModel.videoData;
                    viewModelTipVisibility = viewModel.tipVisibility;
                    viewModelDuration = viewModel.timeText;
                }

                // A null view model or null videoData leaves the title null, which clears the
                // title text.
                if (viewModelVideoData != null) {
                    viewModelVideoDataTitle = viewModelVideoData.getTitle();
                }
            }

            if (viewModel != null) {
                viewModelTextColor = viewModel.textColor;
            }
            // Registration follows the current view model's textColor, so a new view model moves
            // the listener off the old field; a null field leaves slot 0 without a listener.
            updateRegistration(0, viewModelTextColor);
            // A null field or a null value unboxes to 0, which as a colour int is fully
            // transparent.
            viewModelTextColorGet = ViewDataBinding.safeUnbox(viewModelTextColor != null ? viewModelTextColor.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.rootLayout, viewModelOnItemClick, false);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelVideoDataTitle);
            this.tvSubtitle.setVisibility(viewModelTipVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelText);
            // The duration view's visibility comes from lockVisibility; with no view model it
            // stays 0, View.VISIBLE.
            this.tvDuration.setVisibility(viewModelLockVisibility);
            TextViewBindingAdapter.setText(this.tvDuration, viewModelDuration);
        }
        // Unlike the text setters, the colour uses 0x7, so a colour-only change reapplies it: 0x1
        // & 0x7 = 1 while 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvTitle.setTextColor(viewModelTextColorGet);
        }
    }
}
