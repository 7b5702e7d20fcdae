/*
 * Binds one CourseVideoItemViewModel, set under BR.item, onto a card with a clickable root and
 * three text views for title, price text and duration text. setVariable and invalidateAll record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, then copies the view model's plain fields into the views. No
 * observable field is watched, so a change inside the view model reaches the views only when it is
 * set again or the binding is invalidated.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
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
import com.renvodor.wenshuo.viewmodel.CourseVideoItemViewModel;

public final class CourseVideoCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // ivType has an id but no bound expression, so mapBindings finds it through this id table
        // and puts it at index 4.
        sViewsWithIds.put(R.id.iv_type, 4);
    }

    // bit 0: view model set, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView ivType;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvDuration;

    @Nullable
    private CourseVideoItemViewModel viewModel;

    public CourseVideoCardBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills a five-slot array by tag and id, and the
        // casts below rely on that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivType = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once it has been found; ivType is skipped because it
        // was found by id, not by tag.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[1];
        this.tvSubtitle.setTag(null);
        this.tvDuration = (TextView) bindings[2];
        this.tvDuration.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first executeBindings write every view, so with no view model
        // yet all texts start cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits, and bit 1 alone passes every check in
            // executeBindings.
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
        // Any other variable id returns false and leaves the flags untouched.
        if (com.renvodor.wenshuo.BR.item == variableId) {
            this.viewModel = (CourseVideoItemViewModel) variable;
            synchronized (this) {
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
            // Flags are copied and cleared in one locked step, so a setVariable that arrives
            // during binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseVideoItemViewModel viewModel = this.viewModel;
        String viewModelText = null;
        int viewModelPriceVisibility = 0;
        BindingCommand viewModelCommand = null;
        String viewModelDuration = null;
        CourseVideoEntity.DataBean viewModelCourseVideo = null;
        String viewModelCourseVideoTitle = null;
        int viewModelPlayVisibility = 0;

        // Only bits 0 and 1 are used, so any nonzero flag set passes; for example setVariable
        // gives 0x1, and 0x1 & 0x3 = 1, so every pass rewrites all views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelText = viewModel.priceText;
                viewModelPriceVisibility = viewModel.priceVisibility;
                viewModelCommand = viewModel.clickCommand;
                viewModelDuration = viewModel.timeText;
                viewModelCourseVideo = viewModel.courseVideo;
                viewModelPlayVisibility = viewModel.playVisibility;
            }

            // A null courseVideo or null view model leaves the title null, which clears the text.
            if (viewModelCourseVideo != null) {
                viewModelCourseVideoTitle = viewModelCourseVideo.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.rootLayout, viewModelCommand, false);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelCourseVideoTitle);
            // A null view model leaves both visibilities at 0, which is View.VISIBLE, so subtitle
            // and duration stay shown with empty text.
            this.tvSubtitle.setVisibility(viewModelPriceVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelText);
            this.tvDuration.setVisibility(viewModelPlayVisibility);
            TextViewBindingAdapter.setText(this.tvDuration, viewModelDuration);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observable slots, so no field is registered and there is never a
        // change to map to a dirty bit.
        return false;
    }
}
