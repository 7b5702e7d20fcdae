/*
 * Binds one splash page item to a SplashItemViewModel: an observable image resource drives the
 * icon, an observable boolean shows or hides the arrow, and a plain enterCommand field becomes the
 * arrow's click action. Setters and listeners only set bits in dirtyFlags (0x1 showEnterButton,
 * 0x2 imageRes, 0x4 the item variable, 0x8 invalidateAll) and request a rebind. executeBindings
 * then snapshots the bits and updates only the views whose masks they hit.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvodor.wenshuo.viewmodel.SplashItemViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.image.ViewAdapter;

public final class ItemSplashBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // No views are found by id, so every bound view comes from a layout binding tag.
        viewIds = null;
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final ImageView arrowImage;
    @Nullable
    private SplashItemViewModel viewModel;

    public ItemSplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are used: 0 for showEnterButton and 1 for imageRes.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.arrowImage = (ImageView) bindings[2];
        this.arrowImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings, so it forces a full pass.
                dirtyFlags = 0x8L;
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
            this.viewModel = (SplashItemViewModel) variable;
            synchronized(this) {
                // 0x4 is also in every mask, so a new item refreshes the icon, the arrow and its
                // click command, and re-registers both listeners.
                dirtyFlags |= 0x4L;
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
        // Slot numbers match the updateRegistration calls in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEnterButton(fieldId);
            case 1 :
                return onChangeViewModelImageRes(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEnterButton(int fieldId) {
        // Only a whole-object change notification (BR._all) sets the bit; other property ids
        // return false.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageRes(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelShowEnterButtonViewVISIBLEViewGONE = 0;
        int viewModelImageResGet = 0;
        BindingCommand viewModelEnterCommand = null;
        SplashItemViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelShowEnterButton = null;
        boolean viewModelShowEnterButtonGet = false;
        ObservableInt viewModelImageRes = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // enterCommand is not observable, so it is read only for a new item or a full
                // invalidation (mask 0xc), never when showEnterButton alone changes.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enterCommand
                            viewModelEnterCommand = viewModel.enterCommand;
                        }
                }
                // Mask 0xd covers a showEnterButton change, a new item or a full pass. true gives
                // View.VISIBLE, while false or a null model or field gives View.GONE, so the arrow
                // is hidden by default.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showEnterButton
                            viewModelShowEnterButton = viewModel.showEnterButton;
                        }
                        updateRegistration(0, viewModelShowEnterButton);


                        if (viewModelShowEnterButton != null) {
                            // read viewModel.showEnterButton.get()
                            viewModelShowEnterButtonGet = viewModelShowEnterButton.get();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelShowEnterButtonGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.showEnterButton.get() ? View.VISIBLE : View.GONE
                        viewModelShowEnterButtonViewVISIBLEViewGONE = ((viewModelShowEnterButtonGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageRes
                            viewModelImageRes = viewModel.imageRes;
                        }
                        // With a null model or field the resource id stays 0, and that 0 is still
                        // passed to setResourceImage.
                        updateRegistration(1, viewModelImageRes);


                        if (viewModelImageRes != null) {
                            // read viewModel.imageRes.get()
                            viewModelImageResGet = viewModelImageRes.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewAdapter.setResourceImage(this.iconImage, viewModelImageResGet);
        }
        // Visibility and click binding use different masks, so toggling showEnterButton changes
        // only the arrow's visibility: dirtyFlags 0x1 hits 0xd but not 0xc.
        if ((dirtyFlags & 0xdL) != 0) {
            this.arrowImage.setVisibility(viewModelShowEnterButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.arrowImage, viewModelEnterCommand, false);
        }
    }
}
