/*
 * Connects a download-record list row to its item view model. The icon goes through the
 * round-image adapter, the whole row gets the open command as its click handler, and two text
 * views show strings read from the model. setVariable raises the view-model bit and schedules a
 * rebind. executeBindings then snapshots and clears the bits and applies every value in one pass.
 * The arrow image is only resolved by id and receives no binding.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.DownloadFinishItemViewModel;

/**
 * Binds one DownloadFinishItemViewModel to the download record row; all views refresh together whenever
 * the view model is replaced or the binding is invalidated.
 */
@SuppressWarnings("unchecked")
public final class ItemDownloadRecordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the arrow has an id without a binding expression, so it alone is mapped here, to slot
     * 4; mapBindings places the other views by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvContent;
    // variables
    @Nullable
    private DownloadFinishItemViewModel viewModel;

    public ItemDownloadRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivArrow = (android.widget.ImageView) bindings[4];
        this.ivImage = (android.widget.ImageView) bindings[1];
        // Clearing the tag removes the binding marker mapBindings used to locate the view.
        this.ivImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops a pending 0x1. That loses nothing, because 0x2
            // alone already passes the 0x3 mask in executeBindings.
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
            this.viewModel = (DownloadFinishItemViewModel) variable;
            // Bit 0x1 marks the view model dirty; the lock keeps this write from racing the
            // read-and-clear in executeBindings.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of the binding itself that the item property changed, then
            // schedules executeBindings instead of running it inline.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock: a setVariable that arrives while the views are being
            // written raises a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSummary = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelOpenCommand = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelIcon = null;
        DownloadFinishItemViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both bits. For example, after setVariable the flags are 0x1, and 0x1 &
        // 0x3 = 0x1, so the values are read; a null view model leaves all four locals null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.summary;
                    // read viewModel.openCommand
                    viewModelOpenCommand = viewModel.openCommand;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
        }
        // The writes use the same mask as the reads, so values are only pushed on passes where
        // they were read; with a null view model, null goes to every adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            com.renvodor.wenshuo.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.ivImage, viewModelIcon);
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelOpenCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelSummary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
