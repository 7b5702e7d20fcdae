/*
 * Binds a swipeable message-center row. The delete button runs the agree command, the content area
 * runs the open command, four views show fields of the nested data entity, and an unread icon
 * follows an observable visibility field. Bit 0x2 marks a new view model, 0x1 a change in that
 * visibility field and 0x4 a full invalidate. setVariable raises 0x2, and a visibility notice
 * raises 0x1 through onFieldChange. executeBindings then reads only what those bits require,
 * re-registers the visibility listener and writes the matching views.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvodor.wenshuo.viewmodel.MessageItemViewModel;

@SuppressWarnings("unchecked")
public final class MessageSwipeItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnDelete;
    @NonNull
    private final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    private final android.widget.ImageView ivUnread;
    @NonNull
    public final com.renvodor.wenshuo.widget.SwipeMenuView swipeMenu;
    @NonNull
    private final android.widget.TextView tvCreatedAt;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    private final android.widget.TextView tvMessage;
    // variables
    @Nullable
    private MessageItemViewModel viewModel;

    public MessageSwipeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field id 0, held by the visibility field that executeBindings
        // registers.
        super(bindingComponent, root, 1);
        // Eight slots, one per tagged view; slot 0 is the swipe menu root, and every view is found
        // by its binding tag rather than by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnDelete = (android.widget.ImageButton) bindings[7];
        this.btnDelete.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.llContent.setTag(null);
        this.ivUnread = (android.widget.ImageView) bindings[3];
        this.ivUnread.setTag(null);
        this.tvCreatedAt = (android.widget.TextView) bindings[5];
        this.tvCreatedAt.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[6];
        this.tvMessage.setTag(null);
        this.swipeMenu = (com.renvodor.wenshuo.widget.SwipeMenuView) bindings[0];
        this.swipeMenu.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.tvType = (android.widget.TextView) bindings[4];
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes both the 0x6 and the 0x7 masks, so an invalidate rewrites the commands,
            // texts, cover and unread icon together.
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
            this.viewModel = (MessageItemViewModel) variable;
            synchronized(this) {
                // 0x2 also falls under the 0x7 mask, so a new model has its visibility reread and
                // the listener moved to its field.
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the visibility field; no other slot exists, so any other id returns
                // false.
                return onChangeViewModelVisibility(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(int fieldId) {
        // Only a whole-field notice, BR._all, raises 0x1; returning true tells the base class this
        // binding needs a rebind.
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
            // Snapshot and clear under the lock, so a notice that arrives while views are being
            // written sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelAgreeCommand = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelVisibility = null;
        java.lang.Integer viewModelVisibilityBoxed = null;
        java.lang.String viewModelDataCoverImg = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelOpenCommand = null;
        com.renvodor.wenshuo.entity.MessageCenterEntity.DataBean viewModelData = null;
        java.lang.String viewModelDataMessage = null;
        java.lang.String viewModelDataTypeName = null;
        int viewModelVisibilityGet = 0;
        java.lang.String viewModelDataCreatedAt = null;
        com.renvodor.wenshuo.viewmodel.MessageItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Command and data fields are read only for 0x2 or 0x4. A visibility-only pass with
            // flags 0x1 gives 0x1 & 0x6 = 0 and skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreeCommand
                        viewModelAgreeCommand = viewModel.agreeCommand;
                    }
                    if (viewModel != null) {
                        // read viewModel.openCommand
                        viewModelOpenCommand = viewModel.openCommand;
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }


                    // The four strings come from the nested data entity and stay null when the
                    // model or its data is missing.
                    if (viewModelData != null) {
                        // read viewModel.data.getType_name()
                        viewModelDataTypeName = viewModelData.getType_name();
                        // read viewModel.data.getCover_img()
                        viewModelDataCoverImg = viewModelData.getCover_img();
                        // read viewModel.data.getMessage()
                        viewModelDataMessage = viewModelData.getMessage();
                        // read viewModel.data.getCreated_at()
                        viewModelDataCreatedAt = viewModelData.getCreated_at();
                    }
            }
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.visibility;
                }
                // Re-registering on every pass keeps slot 0 bound to the current model's field;
                // when the model is null, null is passed for the slot.
                updateRegistration(0, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibilityBoxed = viewModelVisibility.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.visibility.get())
                viewModelVisibilityGet = android.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityBoxed);
        }
        // Uses the same 0x6 mask as the reads, so locals left null on a visibility-only pass are
        // never written over the views.
        if ((dirtyFlags & 0x6L) != 0) {
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnDelete, viewModelAgreeCommand, false);
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llContent, viewModelOpenCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedAt, viewModelDataCreatedAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelDataMessage);
            com.renvodor.wenshuo.binding.viewadapter.image.ViewAdapter.setRoundImageUri(this.ivCover, viewModelDataCoverImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelDataTypeName);
        }
        // Runs for any bit, because every pass under 0x7 recomputes the visibility value.
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivUnread.setVisibility(viewModelVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
