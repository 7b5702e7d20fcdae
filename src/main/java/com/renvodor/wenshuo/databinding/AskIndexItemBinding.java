/*
 * Binds one AskItemViewModel to a row made of a RelativeLayout root and a title TextView. The
 * constructor finds both views, attaches this binding to the root and marks everything dirty.
 * setVariable stores a view model under BR.item and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings then puts the view model's shareCommand on the root's click handler and the
 * askItem title into the text view. The dirty flags are shared state, read and changed only under
 * synchronized(this).
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.viewmodel.AskItemViewModel;

public final class AskIndexItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView titleView;
    private AskItemViewModel mViewModel;

    /**
     * Bit 0x1 means the item variable changed and bit 0x2 means a full rebind was asked for; both
     * lead to the same full refresh of the row.
     */
    private long mDirtyFlags = -1;

    public AskIndexItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a two-slot array with the root at slot 0 and the title view at slot 1; each
        // setTag(null) then removes the tag that was used to find that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any 0x1 bit, which loses nothing because 0x2
            // already makes every view be reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.item == variableId) {
            this.mViewModel = (AskItemViewModel) variable;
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setVariable made while
            // binding runs leaves its own bit and gets a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvodor.wenshuo.viewmodel.AskItemViewModel viewModel = mViewModel;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelShareCommand = null;
        java.lang.String viewModelAskItemTitle = null;
        com.renvodor.wenshuo.entity.AskIndexEntity.DataBean viewModelAskItem = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.shareCommand
                viewModelShareCommand = viewModel.shareCommand;
                // read viewModel.askItem
                viewModelAskItem = viewModel.askItem;
            }


            // With a null view model or a null askItem, the title and the share command both stay
            // null, so the row is reset with null text rather than keeping old values.
            if (viewModelAskItem != null) {
                // read viewModel.askItem.title
                viewModelAskItemTitle = viewModelAskItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelShareCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelAskItemTitle);
        }
    }
}
