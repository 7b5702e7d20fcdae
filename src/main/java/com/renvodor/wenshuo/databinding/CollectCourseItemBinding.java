/*
 * Binds one CollectCourseItemViewModel to a course row: a SwipeMenuView root, a clickable
 * LinearLayout, a cover image, a title, a rating bar, text views for grade, learner count, price
 * and original price, and the button held in deleteButton. The constructor maps the ten views and
 * marks everything dirty. setVariable stores the view model under BR.item, and executeBindings
 * reads every field it needs from the view model and from its courseData in one pass, then writes
 * them all to the views. Each write runs whenever any dirty bit is set, so the row is always
 * refreshed as a whole rather than view by view.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.viewmodel.CollectCourseItemViewModel;
import com.renvodor.wenshuo.widget.SimpleRatingBar;
import com.renvodor.wenshuo.widget.SwipeMenuView;

public final class CollectCourseItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final SimpleRatingBar mboundView4;

    @NonNull
    private final TextView mboundView5;

    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final TextView mboundView7;

    @NonNull
    private final TextView mboundView8;

    @NonNull
    public final SwipeMenuView swipeMenuView;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final TextView titleView;

    private CollectCourseItemViewModel mViewModel;
    /**
     * Starting at -1 sets every bit, but the constructor's invalidateAll replaces this with 0x2;
     * setVariable later adds bit 0x1.
     */
    private long mDirtyFlags = -1l;

    public CollectCourseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the SwipeMenuView root at 0, the LinearLayout at 1, the cover at 2, the title
        // at 3, the rating bar at 4, four text views at 5 to 8 and the button at 9. Each
        // setTag(null) below removes the tag that was used to find that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.deleteButton = (ImageButton) bindings[9];
        this.deleteButton.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (SimpleRatingBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.swipeMenuView = (SwipeMenuView) bindings[0];
        this.swipeMenuView.setTag(null);
        this.coverView = (ImageView) bindings[2];
        this.coverView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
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
            // True from construction until the first executeBindings, and again after each
            // setVariable or invalidateAll until the next pass clears the flags.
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
            this.mViewModel = (CollectCourseItemViewModel) variable;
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
            // Copying and zeroing the flags in one locked step lets a setVariable made during
            // binding keep its own bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGradeText = null;
        int viewModelOriginalPriceVisibility = 0;
        java.lang.String viewModelCourseDataCoverImg = null;
        java.lang.String viewModelCourseDataTitle = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelCollectCommand = null;
        float viewModelGrade = 0f;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelOpenDetailCommand = null;
        java.lang.String viewModelPriceText = null;
        java.lang.String viewModelLearnerCountText = null;
        com.renvodor.wenshuo.entity.CollectCourseListEntity.DataBean viewModelCourseData = null;
        java.lang.String viewModelOriginalPriceText = null;
        int viewModelOriginalPriceFlags = 0;
        CollectCourseItemViewModel viewModel = mViewModel;

        // Bits 0x1 and 0x2 both fall under mask 0x3. For example, after the constructor and one
        // setVariable the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is nonzero, so every value
        // below is read once.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gradeText
                    viewModelGradeText = viewModel.gradeText;
                    // read viewModel.openDetailCommand
                    viewModelOpenDetailCommand = viewModel.openDetailCommand;
                    // read viewModel.originalPriceText
                    viewModelOriginalPriceText = viewModel.originalPriceText;
                    // read viewModel.collectCommand
                    viewModelCollectCommand = viewModel.collectCommand;
                    // read viewModel.grade
                    viewModelGrade = viewModel.grade;
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.priceText;
                    // read viewModel.learnerCountText
                    viewModelLearnerCountText = viewModel.learnerCountText;
                    // read viewModel.originalPriceVisibility
                    viewModelOriginalPriceVisibility = viewModel.originalPriceVisibility;
                    // read viewModel.courseData
                    viewModelCourseData = viewModel.courseData;
                    // read viewModel.originalPriceFlags
                    viewModelOriginalPriceFlags = viewModel.originalPriceFlags;
                }


                // courseData is checked on its own because the view model may be present while its
                // courseData is null; the cover URL and the title then stay null.
                if (viewModelCourseData != null) {
                    // read viewModel.courseData.cover_img
                    viewModelCourseDataCoverImg = viewModelCourseData.getCover_img();
                    // read viewModel.courseData.title
                    viewModelCourseDataTitle = viewModelCourseData.getTitle();
                }
        }
        // With a null view model every local keeps its default: null texts and commands, rating
        // 0f, paint flags 0 and visibility 0, which is View.VISIBLE, so the original price view is
        // shown with no text.
        if ((dirtyFlags & 0x3L) != 0) {

            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deleteButton, viewModelCollectCommand, false);
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOpenDetailCommand, false);
            this.mboundView4.setRating(viewModelGrade);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGradeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLearnerCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPriceText);
            this.mboundView8.setVisibility(viewModelOriginalPriceVisibility);
            // mboundView8 gets three writes from the view model: its visibility, then its paint
            // flags, then its text.
            com.renvodor.wenshuo.binding.viewadapter.textview.ViewAdapter.setPaintFlag(this.mboundView8, viewModelOriginalPriceFlags);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelOriginalPriceText);
            com.renvodor.wenshuo.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.coverView, viewModelCourseDataCoverImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCourseDataTitle);
        }
    }
}
