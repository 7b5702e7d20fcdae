/*
 * Binds one CourseExerItemViewModel, set under BR.item, onto an exercise row with a cover image, a
 * title and a click command on the root. No field is observed. setVariable and invalidateAll set a
 * bit in mDirtyFlags and request a rebind, and executeBindings takes and clears the bits, then
 * rewrites all three views from the view model's plain fields.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.entity.CourseExerEntity;
import com.renvodor.wenshuo.viewmodel.CourseExerItemViewModel;

public final class ExerciseItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // ivType is found by id only and lands at index 3 of the four-slot array.
        sViewsWithIds.put(R.id.iv_type, 3);
    }

    // bit 0: view model set, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivType;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView tvTitle;

    @Nullable
    private CourseExerItemViewModel viewModel;

    public ExerciseItemBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // No observable slots are reserved, so only setVariable and invalidateAll can trigger a
        // rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.ivType = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The initial full invalidate makes the first pass clear the cover and title even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, and it passes the 0x3 mask in executeBindings.
            mDirtyFlags = 2;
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
            this.viewModel = (CourseExerItemViewModel) variable;
            synchronized (this) {
                // Any other variable id skips this branch and returns false.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.item);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during binding for the next pass.
            mDirtyFlags = 0;
        }
        CourseExerItemViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnClickCommand = null;
        String viewModelExerEntityTitle = null;
        Drawable viewModelCover = null;
        CourseExerEntity.DataBean viewModelExerEntity = null;

        // With only two bits in use, any nonzero flag set passes, so every pass rewrites all
        // views; for example 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelOnClickCommand = viewModel.clickCommand;
                viewModelCover = viewModel.icon;
                viewModelExerEntity = viewModel.exerEntity;
            }

            // A null view model or null exerEntity leaves the title null, which clears the text.
            if (viewModelExerEntity != null) {
                viewModelExerEntityTitle = viewModelExerEntity.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model gives a null drawable here, so the cover is set to no image.
            ImageViewBindingAdapter.setImageDrawable(this.ivCover, viewModelCover);
            ViewAdapter.onClickCommand(this.rootLayout, viewModelOnClickCommand, false);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelExerEntityTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero slots were registered, so no field change can arrive and false is returned.
        return false;
    }
}
