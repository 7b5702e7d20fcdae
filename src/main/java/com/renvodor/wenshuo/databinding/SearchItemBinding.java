/*
 * Binds one search result row to a SearchItemViewModel, copying plain fields into a rating bar,
 * the grade, learned, price and original price texts, a round cover image, the title and a click
 * command on the whole row. No view-model value is observable, so the only dirty bits are 0x1 for
 * a new item and 0x2 for invalidateAll, and any pass rewrites every view. Changes made to the
 * model after setVariable appear only after another setVariable or invalidateAll.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.viewmodel.SearchItemViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.entity.SearchListEntity;
import com.renvodor.wenshuo.widget.SimpleRatingBar;

public final class SearchItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Every bound view comes from a layout binding tag; none is found by id.
        viewIds = null;
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SimpleRatingBar ratingBar;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final TextView gradeText;
    @NonNull
    private final TextView learnedText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView originalPriceText;
    @Nullable
    private SearchItemViewModel viewModel;

    public SearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (SimpleRatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.gradeText = (TextView) bindings[4];
        this.gradeText.setTag(null);
        this.learnedText = (TextView) bindings[5];
        this.learnedText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.originalPriceText = (TextView) bindings[7];
        this.originalPriceText.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the single 0x3 mask, so it forces the full pass.
                dirtyFlags = 0x2L;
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
        if (com.renvodor.wenshuo.BR.item == variableId) {
            // Only BR.item is accepted; other ids return false. A null item leaves grade 0,
            // visibility 0 (View.VISIBLE), strike flags 0, and all texts and the command null on
            // the next pass.
            this.viewModel = (SearchItemViewModel) variable;
            synchronized(this) {
                // 0x1 also falls inside 0x3, so a new item rewrites every view.
                dirtyFlags |= 0x1L;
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
        // No listeners are ever registered, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an update made mid-pass is kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float viewModelGrade = 0;
        String viewModelPriceText = null;
        BindingCommand viewModelItemClickCommand = null;
        SearchItemViewModel viewModel = this.viewModel;
        String viewModelOriginalPrice = null;
        String viewModelLearnedText = null;
        String viewModelGradeText = null;
        SearchListEntity.DataBean viewModelData = null;
        int viewModelOriginalPriceVisibility = 0;
        String viewModelCoverImg = null;
        int viewModelStrikeFlags = 0;
        String viewModelTitle = null;

        // Either bit triggers reading every model field at once: 0x1 after setVariable and 0x2
        // after invalidateAll both hit 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.grade
                    viewModelGrade = viewModel.grade;
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.priceText;
                    // read viewModel.itemClickCommand
                    viewModelItemClickCommand = viewModel.itemClickCommand;
                    // read viewModel.originalPrice
                    viewModelOriginalPrice = viewModel.originalPrice;
                    // read viewModel.learnedText
                    viewModelLearnedText = viewModel.learnedText;
                    // read viewModel.gradeText
                    viewModelGradeText = viewModel.gradeText;
                    // read viewModel.data
                    viewModelData = viewModel.data;
                    // read viewModel.originalPriceVisibility
                    viewModelOriginalPriceVisibility = viewModel.originalPriceVisibility;
                    // read viewModel.strikeFlags
                    viewModelStrikeFlags = viewModel.strikeFlags;
                }
                // Cover and title come from the nested data entity; when it is null both stay
                // null.
                if (viewModelData != null) {
                    // read viewModel.data.cover_img
                    viewModelCoverImg = viewModelData.getCover_img();
                    // read viewModel.data.title
                    viewModelTitle = viewModelData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The whole row runs itemClickCommand on click.
            ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClickCommand, false);
            // grade is a float passed straight to the rating bar, while gradeText is a separate
            // string for the grade text view.
            this.ratingBar.setRating(viewModelGrade);
            TextViewBindingAdapter.setText(this.gradeText, viewModelGradeText);
            TextViewBindingAdapter.setText(this.learnedText, viewModelLearnedText);
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
            // The original price takes its visibility and strike paint flags from the model, then
            // its text.
            this.originalPriceText.setVisibility(viewModelOriginalPriceVisibility);
            com.renvodor.wenshuo.binding.viewadapter.textview.ViewAdapter.setPaintFlag(this.originalPriceText, viewModelStrikeFlags);
            TextViewBindingAdapter.setText(this.originalPriceText, viewModelOriginalPrice);
            // The cover is loaded from the cover_img string through the project's round-image
            // adapter.
            com.renvodor.wenshuo.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.coverImage, viewModelCoverImg);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
}
