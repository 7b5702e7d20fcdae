/*
 * Fills a news list row from its item view model. A click anywhere on the row runs the share
 * command, and the title, round cover image and description come from the nested news entity.
 * Nothing inside the model is observed, so the views only change after setVariable raises bit 0x1
 * or invalidateAll sets 0x2, each followed by a scheduled executeBindings. That pass reads the
 * model and then the entity, each null-guarded, and writes all four views under the single 0x3
 * mask.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvodor.wenshuo.viewmodel.NewsItemViewModel;

@SuppressWarnings("unchecked")
public final class NewsItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvDescribe;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private NewsItemViewModel viewModel;

    public NewsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: edits to the news entity after binding are not picked up until
        // the item is set again or the binding is invalidated.
        super(bindingComponent, root, 0);
        // Four slots for the four tagged views, slot 0 being the row layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[3];
        this.ivCover.setTag(null);
        this.tvDescribe = (android.widget.TextView) bindings[1];
        this.tvDescribe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 & 0x3 is nonzero, so a full invalidate runs the same read-and-write path as a
            // new item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.item == variableId) {
            // The cast throws ClassCastException if another type is passed for BR.item; ids other
            // than BR.item return false without touching any state.
            this.viewModel = (NewsItemViewModel) variable;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setVariable made during the writes raise its bit
            // again and schedule another pass.
            mDirtyFlags = 0;
        }
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelShareCommand = null;
        java.lang.String viewModelNewsDescribe = null;
        com.renvodor.wenshuo.entity.NewsListEntity.DataBean viewModelNews = null;
        java.lang.String viewModelNewsCoverImg = null;
        com.renvodor.wenshuo.viewmodel.NewsItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelNewsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shareCommand
                    viewModelShareCommand = viewModel.shareCommand;
                    // read viewModel.news
                    viewModelNews = viewModel.news;
                }


                // Skipped when the model or its news entity is null, leaving the title,
                // description and cover URI null.
                if (viewModelNews != null) {
                    // read viewModel.news.getDescribe()
                    viewModelNewsDescribe = viewModelNews.getDescribe();
                    // read viewModel.news.getCover_img()
                    viewModelNewsCoverImg = viewModelNews.getCover_img();
                    // read viewModel.news.getTitle()
                    viewModelNewsTitle = viewModelNews.getTitle();
                }
        }
        // Writes happen under the same mask as the reads, so each adapter receives the values just
        // read, or null where a read was skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llRoot, viewModelShareCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelNewsTitle);
            com.renvodor.wenshuo.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.ivCover, viewModelNewsCoverImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescribe, viewModelNewsDescribe);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
