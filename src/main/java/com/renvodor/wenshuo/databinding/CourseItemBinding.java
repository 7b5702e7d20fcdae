/*
 * Binds one CourseItemViewModel to a course row: a LinearLayout root made clickable through
 * clickCommand, a cover image, a badge whose visibility comes from typeVisibility, a title, a
 * rating bar, and grade, sold, price and original price texts. setVariable stores the view model
 * under BR.item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies values
 * out of the view model and its course entity, then writes all of them to the views under the
 * combined mask 0x3. The rating bar takes the view model's float grade, while the grade text takes
 * the course entity's grade string, so the two come from different sources.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.viewmodel.CourseItemViewModel;
import com.renvodor.wenshuo.widget.SimpleRatingBar;

public final class CourseItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TextView soldView;

    @NonNull
    public final TextView originalPriceView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView gradeView;

    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final TextView titleView;

    private CourseItemViewModel mViewModel;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1l;

    public CourseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root and the eight bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slot numbers differ from field order: the root is 0, cover 1, title 2, rating bar 3,
        // grade 4, sold 5, price 6, original price 7 and badge 8. Each setTag(null) removes the
        // tag that was used to find the view.
        this.coverView = (ImageView) bindings[1];
        this.coverView.setTag(null);
        this.badgeView = (ImageView) bindings[8];
        this.badgeView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.soldView = (TextView) bindings[5];
        this.soldView.setTag(null);
        this.originalPriceView = (TextView) bindings[7];
        this.originalPriceView.setTag(null);
        this.priceView = (TextView) bindings[6];
        this.priceView.setTag(null);
        this.gradeView = (TextView) bindings[4];
        this.gradeView.setTag(null);
        this.ratingBar = (SimpleRatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.item == variableId) {
            this.mViewModel = (CourseItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change arriving mid-binding
            // sets a new bit and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCourseCoverImg = null;
        java.lang.String viewModelCourseTitle = null;
        java.lang.String viewModelSoldText = null;
        int viewModelOriginalPriceFlags = 0;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelClickCommand = null;
        float viewModelGrade = 0f;
        java.lang.String viewModelOriginalPriceText = null;
        java.lang.String viewModelPriceText = null;
        int viewModelTypeVisibility = 0;
        int viewModelOriginalPriceVisibility = 0;
        java.lang.String viewModelCourseGradeString = null;
        // The paint flags for the original price come from the view model's strikeFlags field and
        // are held in viewModelOriginalPriceFlags.
        com.renvodor.wenshuo.entity.CourseListEntity.DataBean viewModelCourse = null;
        CourseItemViewModel viewModel = mViewModel;

        // Both dirty bits share one branch: a setVariable alone gives 0x1 and an invalidateAll
        // alone gives 0x2. Either one ANDed with 0x3 is nonzero, so the whole row is read every
        // time.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                    // read viewModel.originalPriceText
                    viewModelOriginalPriceText = viewModel.originalPriceText;
                    // read viewModel.grade
                    viewModelGrade = viewModel.grade;
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.priceText;
                    // read viewModel.soldText
                    viewModelSoldText = viewModel.soldText;
                    // read viewModel.originalPriceVisibility
                    viewModelOriginalPriceVisibility = viewModel.originalPriceVisibility;
                    // read viewModel.course
                    viewModelCourse = viewModel.course;
                    // read viewModel.strikeFlags
                    viewModelOriginalPriceFlags = viewModel.strikeFlags;
                    // read viewModel.typeVisibility
                    viewModelTypeVisibility = viewModel.typeVisibility;
                }


                // course is checked on its own because a view model may carry a null course; the
                // grade string, cover URL and title then stay null.
                if (viewModelCourse != null) {
                    // read viewModel.course.grade
                    viewModelCourseGradeString = viewModelCourse.getGrade();
                    // read viewModel.course.cover_img
                    viewModelCourseCoverImg = viewModelCourse.getCover_img();
                    // read viewModel.course.title
                    viewModelCourseTitle = viewModelCourse.getTitle();
                }
        }
        // If mViewModel is null, the views get defaults: null texts and command, rating 0f, paint
        // flags 0, and visibility 0 (View.VISIBLE) for both the badge and the original price view.
        if ((dirtyFlags & 0x3L) != 0) {

            com.renvodor.wenshuo.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.coverView, viewModelCourseCoverImg);
            this.badgeView.setVisibility(viewModelTypeVisibility);
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.soldView, viewModelSoldText);
            // The original price visibility, strike flags and text all go to originalPriceView.
            this.originalPriceView.setVisibility(viewModelOriginalPriceVisibility);
            com.renvodor.wenshuo.binding.viewadapter.textview.ViewAdapter.setPaintFlag(this.originalPriceView, viewModelOriginalPriceFlags);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, viewModelOriginalPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gradeView, viewModelCourseGradeString);
            this.ratingBar.setRating(viewModelGrade);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCourseTitle);
        }
    }
}
