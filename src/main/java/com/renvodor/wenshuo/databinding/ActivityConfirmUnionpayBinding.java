/*
 * Data-binding class for the UnionPay confirmation layout. It finds five views once, and on each
 * rebind installs the view model's myOrderCommand and closeCommand as the click handlers of two
 * text views. setVariable and invalidateAll only set bits and schedule a pass, and executeBindings
 * takes and clears them under the lock. The toolbar and amount text are public and get no
 * bindings.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.viewmodel.OrderConfirmViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for the UnionPay confirmation screen: the amount, a button to my orders and a button that
 * closes the purchase. Dirty bits: 1 = view model replaced, 2 = full rebind. No fields are observed.
 */
public final class ActivityConfirmUnionpayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 follow the three tagged views and must agree with the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView myOrderText;
    @NonNull
    private final TextView closeText;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView moneyText;
    @Nullable
    private OrderConfirmViewModel viewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 2 before any pass
     * runs.
     */
    private long dirtyFlags = -1L;

    public ActivityConfirmUnionpayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        // Five slots: 0 to 2 are tagged in the layout, 3 and 4 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the binding tag once the view has been found.
        this.rootLayout.setTag(null);
        this.myOrderText = (TextView) bindings[1];
        this.myOrderText.setTag(null);
        this.closeText = (TextView) bindings[2];
        this.closeText.setTag(null);
        this.toolbar = (MyToolbar) bindings[3];
        this.moneyText = (TextView) bindings[4];
        setRootTag(root);
        // The first pass wires both clicks, with handlers that do nothing until a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the bits rather than ORing them, since bit 2 alone already means rebind
            // everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (OrderConfirmViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Notifies listeners on this binding, then schedules the pass that reads the new view
            // model.
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            // Other ids, such as BR.item, are declined and leave the binding untouched.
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
            // Taken and cleared under the lock, so a concurrent setVariable is kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand viewModelMyOrderCommand = null;
        BindingCommand viewModelCloseCommand = null;
        OrderConfirmViewModel viewModel = this.viewModel;

        // Mask 3 covers both bits. For example, flags of 1 after a view model swap and flags of 2
        // after invalidateAll both rewire the clicks.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelMyOrderCommand = viewModel.myOrderCommand;
                viewModelCloseCommand = viewModel.closeCommand;
            }
            // With a null view model both commands are null and both clicks do nothing. Throttling
            // is off.
            ViewAdapter.onClickCommand(this.myOrderText, viewModelMyOrderCommand, false);
            ViewAdapter.onClickCommand(this.closeText, viewModelCloseCommand, false);
        }
    }
}
