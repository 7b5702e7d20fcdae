/*
 * Binds one order list row to an OrderItemViewModel. The order number, amount text, the order
 * entity's cover, title, valid time, money, created time and pay status, and the pay and delete
 * commands come from plain fields, while the pay, confirm and delete views' visibilities come from
 * three observables. Each source has one dirtyFlags bit (0x1 deleteVisibility, 0x2 payVisibility,
 * 0x4 confirmVisibility, 0x8 the item variable, 0x10 invalidateAll). Setters and listener handlers
 * only set bits and request a rebind; executeBindings consumes the bits and touches only the views
 * whose masks they hit.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.viewmodel.OrderItemViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.image.ViewAdapter;
import com.renvodor.wenshuo.entity.OrderListEntity;

public final class OrderItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // All eleven views carry layout binding tags, so none is looked up by id.
        viewIds = null;
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView orderNumberText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView createdAtText;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView validTimeText;
    @NonNull
    private final TextView moneyText;
    @NonNull
    private final TextView payText;
    @NonNull
    private final TextView confirmText;
    @NonNull
    private final TextView deleteText;
    @Nullable
    private OrderItemViewModel viewModel;

    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots are used: 0 deleteVisibility, 1 payVisibility, 2
        // confirmVisibility.
        super(bindingComponent, root, 3);
        // Eleven bound views; the array index of each view comes from the layout's binding tags,
        // so bindings[10] holds the amount text even though it is declared second.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNumberText = (TextView) bindings[1];
        this.orderNumberText.setTag(null);
        this.amountText = (TextView) bindings[10];
        this.amountText.setTag(null);
        this.createdAtText = (TextView) bindings[2];
        this.createdAtText.setTag(null);
        this.coverImage = (ImageView) bindings[3];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.validTimeText = (TextView) bindings[5];
        this.validTimeText.setTag(null);
        this.moneyText = (TextView) bindings[6];
        this.moneyText.setTag(null);
        this.payText = (TextView) bindings[7];
        this.payText.setTag(null);
        this.confirmText = (TextView) bindings[8];
        this.confirmText.setTag(null);
        this.deleteText = (TextView) bindings[9];
        this.deleteText.setTag(null);
        // Tags the root with this binding; invalidateAll then sets 0x10, so the first pass fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR works because 0x10 sits in every mask of
                // executeBindings.
                dirtyFlags = 0x10L;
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
            // The cast throws ClassCastException for any other type. Null is accepted and leaves
            // every bound text and command null on the next pass.
            this.viewModel = (OrderItemViewModel) variable;
            synchronized(this) {
                // 0x8 is in every mask, so a new item rewrites all text, image and click bindings
                // and moves the three visibility listeners to the new model.
                dirtyFlags |= 0x8L;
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
        // Returning true tells the base class a rebind is needed. The handlers react only to
        // BR._all, the whole-object notification, and return false for other property ids.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteVisibility(fieldId);
            case 1 :
                return onChangeViewModelPayVisibility(fieldId);
            case 2 :
                return onChangeViewModelConfirmVisibility(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeleteVisibility(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayVisibility(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmVisibility(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during the pass survive for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelOrderNumber = null;
        ObservableField<Integer> viewModelDeleteVisibility = null;
        BindingCommand viewModelDeleteCommand = null;
        String viewModelAmountText = null;
        BindingCommand viewModelPayCommand = null;
        int viewModelPayVisibilityGet = 0;
        ObservableField<Integer> viewModelPayVisibility = null;
        int viewModelDeleteVisibilityGet = 0;
        String viewModelOrderValidTime = null;
        String viewModelOrderPayText = null;
        OrderListEntity.DataBean viewModelOrder = null;
        OrderItemViewModel viewModel = this.viewModel;
        String viewModelOrderCreatedAt = null;
        int viewModelConfirmVisibilityGet = 0;
        String viewModelOrderPrice = null;
        String viewModelOrderCoverImg = null;
        String viewModelOrderTitle = null;
        ObservableField<Integer> viewModelConfirmVisibility = null;

        // 0x1f covers all five bits. Example: payVisibility.set(View.GONE) reaches
        // onFieldChange(1, ...), which sets 0x2. Only the 0x1a block reads payVisibility, and only
        // payText.setVisibility runs, leaving texts and commands as they were.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Mask 0x18 means a new item or a full pass. These fields are not observable, so
                // changing them on an existing model shows nothing until setVariable or
                // invalidateAll runs again.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orderNumber
                            viewModelOrderNumber = viewModel.orderNumber;
                            // read viewModel.deleteCommand
                            viewModelDeleteCommand = viewModel.deleteCommand;
                            // read viewModel.amountText
                            viewModelAmountText = viewModel.amountText;
                            // read viewModel.payCommand
                            viewModelPayCommand = viewModel.payCommand;
                            // read viewModel.order
                            viewModelOrder = viewModel.order;
                        }
                        // With a null order, the six order-derived strings stay null and are
                        // passed to the adapters as null.
                        if (viewModelOrder != null) {
                            // read viewModel.order.cover_img
                            viewModelOrderCoverImg = viewModelOrder.getCover_img();
                            // read viewModel.order.valid_time
                            viewModelOrderValidTime = viewModelOrder.getValid_time();
                            // read viewModel.order.pay_status_nanme
                            viewModelOrderPayText = viewModelOrder.getPay_status_nanme();
                            // read viewModel.order.created_at
                            viewModelOrderCreatedAt = viewModelOrder.getCreated_at();
                            // read viewModel.order.money
                            viewModelOrderPrice = viewModelOrder.getMoney();
                            // read viewModel.order.title
                            viewModelOrderTitle = viewModelOrder.getTitle();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.deleteVisibility
                            viewModelDeleteVisibility = viewModel.deleteVisibility;
                        }
                        // Registering on each pass keeps the slot 0 listener on the current
                        // model's field, or on null without a model. safeUnbox then maps a null
                        // field or value to 0, which is View.VISIBLE.
                        updateRegistration(0, viewModelDeleteVisibility);
                        // read viewModel.deleteVisibility.get()
                        viewModelDeleteVisibilityGet = ViewDataBinding.safeUnbox(viewModelDeleteVisibility != null ? viewModelDeleteVisibility.get() : null);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.payVisibility
                            viewModelPayVisibility = viewModel.payVisibility;
                        }
                        // Same pattern for pay: a missing value becomes 0, so payText stays
                        // visible.
                        updateRegistration(1, viewModelPayVisibility);
                        // read viewModel.payVisibility.get()
                        viewModelPayVisibilityGet = ViewDataBinding.safeUnbox(viewModelPayVisibility != null ? viewModelPayVisibility.get() : null);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirmVisibility
                            viewModelConfirmVisibility = viewModel.confirmVisibility;
                        }
                        // Same pattern for confirm: a missing value becomes 0, so confirmText
                        // stays visible.
                        updateRegistration(2, viewModelConfirmVisibility);
                        // read viewModel.confirmVisibility.get()
                        viewModelConfirmVisibilityGet = ViewDataBinding.safeUnbox(viewModelConfirmVisibility != null ? viewModelConfirmVisibility.get() : null);
                }
        }
        // Every text, the cover image and both click commands share this one mask, so they are all
        // written together whenever the item changes.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.orderNumberText, viewModelOrderNumber);
            TextViewBindingAdapter.setText(this.amountText, viewModelAmountText);
            TextViewBindingAdapter.setText(this.createdAtText, viewModelOrderCreatedAt);
            // The cover is loaded from the cover_img string through the project's round-image
            // adapter.
            ViewAdapter.setRoundImageUri(this.coverImage, viewModelOrderCoverImg);
            TextViewBindingAdapter.setText(this.titleText, viewModelOrderTitle);
            TextViewBindingAdapter.setText(this.validTimeText, viewModelOrderValidTime);
            TextViewBindingAdapter.setText(this.moneyText, viewModelOrderPrice);
            TextViewBindingAdapter.setText(this.payText, viewModelOrderPayText);
            // payText shows the pay status name and runs payCommand on click; its visibility is
            // set separately from payVisibility under 0x1a.
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.payText, viewModelPayCommand, false);
            // confirmText only receives confirmVisibility and has no click binding here.
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deleteText, viewModelDeleteCommand, false);
        }
        // Keeping each visibility in its own block means a single observable change costs one
        // setVisibility call.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.payText.setVisibility(viewModelPayVisibilityGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.confirmText.setVisibility(viewModelConfirmVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.deleteText.setVisibility(viewModelDeleteVisibilityGet);
        }
    }
}
