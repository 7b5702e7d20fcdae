/*
 * Binds one playlist row of a download to its item view model using three dirty bits: 0x1 for the
 * observable text color, 0x2 for the view model and 0x4 for invalidate-all. setVariable raises
 * 0x2. A change notice from the registered color field reaches onFieldChange and raises 0x1.
 * executeBindings re-registers the listener on the current model's color field on every pass and
 * writes only the views whose bits are set.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvodor.wenshuo.viewmodel.DownloadVideoPlaylistItemViewModel;

/**
 * Binds a DownloadVideoPlaylistItemViewModel and also observes its textColor field, so a color change repaints
 * only the subtitle color.
 */
@SuppressWarnings("unchecked")
public final class ItemDownloadVideoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs id-only mapping; mapBindings finds every slot from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    // variables
    @Nullable
    private DownloadVideoPlaylistItemViewModel viewModel;

    public ItemDownloadVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot, local field id 0, which
        // updateRegistration fills with the view model's textColor.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[1];
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes both masks in executeBindings (0x4 & 0x6 and 0x4 & 0x7 are
            // nonzero), so every view is rewritten.
            mDirtyFlags = 0x4L;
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
            this.viewModel = (DownloadVideoPlaylistItemViewModel) variable;
            synchronized(this) {
                // The color bit is not set here, because executeBindings rereads the color
                // whenever 0x2 is set, since 0x2 falls under the 0x7 mask.
                mDirtyFlags |= 0x2L;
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
        // Slot 0 is the only registered slot; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(int fieldId) {
        // Only a notice carrying BR._all sets bit 0x1; returning true lets the base class request
        // a rebind, while other ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelClickCommand = null;
        java.lang.String viewModelName = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTextColor = null;
        java.lang.Integer viewModelTextColorBoxed = null;
        int viewModelTextColorGet = 0;
        java.lang.String viewModelSize = null;
        com.renvodor.wenshuo.viewmodel.DownloadVideoPlaylistItemViewModel viewModel = this.viewModel;

        // Any bit leads to the color being read, but the inner 0x6 mask skips the command and
        // strings on a color-only pass. For example, flags 0x1 give 0x1 & 0x6 = 0, so those locals
        // stay null and are not written.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                        // read viewModel.name
                        viewModelName = viewModel.name;
                        // read viewModel.size
                        viewModelSize = viewModel.size;
                    }
            }
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.textColor;
                }
                // Registering on every pass moves the listener to the current model's field when
                // the model is replaced; with a null model, null is passed for slot 0.
                updateRegistration(0, viewModelTextColor);


                if (viewModelTextColor != null) {
                    // read viewModel.textColor.get()
                    viewModelTextColorBoxed = viewModelTextColor.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.textColor.get())
                viewModelTextColorGet = android.databinding.ViewDataBinding.safeUnbox(viewModelTextColorBoxed);
        }
        // Guarded by 0x6 to match the read above, so a color-only pass leaves the click handler
        // and both texts untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelClickCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvSubtitle.setTextColor(viewModelTextColorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
