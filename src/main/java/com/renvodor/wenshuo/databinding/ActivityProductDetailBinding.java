/*
 * Collects the sixteen views of the confirm-purchase layout into fields so callers can drive them
 * directly. The binding itself reads nothing from its EmptyViewModel. Its only state is the
 * dirty-flag word: it starts fully set, invalidateAll narrows it to 0x2 and requests a rebind, and
 * the binding pass resets it to zero. After that, hasPendingBindings reports false until the next
 * invalidateAll.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.EmptyViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for the confirm-purchase screen. The activity fills and wires every view itself, so no
 * view reads from the view model: nothing is observed and executeBindings only clears the flags.
 */
public final class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by id, so these slot numbers must line up with the
        // constructor's casts, for example slot 2 with ImageView and slot 15 with View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_price_now, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.layout_discount, 6);
        sViewsWithIds.put(R.id.tv_price_discount, 7);
        sViewsWithIds.put(R.id.layout_item1, 8);
        sViewsWithIds.put(R.id.iv_item1, 9);
        sViewsWithIds.put(R.id.layout_item2, 10);
        sViewsWithIds.put(R.id.iv_item2, 11);
        sViewsWithIds.put(R.id.layout_item3, 12);
        sViewsWithIds.put(R.id.iv_item3, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_buy, 15);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceNowText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final View discountLayout;
    @NonNull
    public final TextView priceDiscountText;
    @NonNull
    public final View item1Layout;
    @NonNull
    public final ImageView item1Image;
    @NonNull
    public final View item2Layout;
    @NonNull
    public final ImageView item2Image;
    @NonNull
    public final View item3Layout;
    @NonNull
    public final ImageView item3Image;
    @NonNull
    public final TextView priceText;
    /**
     * Declared as View, so callers need a cast to use TextView methods on it.
     */
    @NonNull
    public final View buyText;
    @Nullable
    private EmptyViewModel viewModel;
    /**
     * Starts with every bit set, so the binding is pending until the constructor's invalidateAll
     * replaces the value.
     */
    private long dirtyFlags = -1L;

    public ActivityProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0);
        // Sixteen slots: 0 is the tagged root, 1 to 15 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root was found by tag, so it is the only view whose binding tag is cleared.
        this.rootLayout.setTag(null);
        this.toolbar = (MyToolbar) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.priceNowText = (TextView) bindings[4];
        this.moneyText = (TextView) bindings[5];
        this.discountLayout = (View) bindings[6];
        this.priceDiscountText = (TextView) bindings[7];
        this.item1Layout = (View) bindings[8];
        this.item1Image = (ImageView) bindings[9];
        this.item2Layout = (View) bindings[10];
        this.item2Image = (ImageView) bindings[11];
        this.item3Layout = (View) bindings[12];
        this.item3Image = (ImageView) bindings[13];
        this.priceText = (TextView) bindings[14];
        this.buyText = (View) bindings[15];
        setRootTag(root);
        // Requests one binding pass, whose only effect is to reset the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is never tested. A nonzero value only keeps hasPendingBindings true until
            // the pass runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to clear the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stored only; no expression reads the view model.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            // No dirty bit is set and no rebind is requested, so this call leaves
            // hasPendingBindings unchanged.
            this.viewModel = (EmptyViewModel) variable;
        } else {
            // Any id other than viewModel returns false and stores nothing.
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
        synchronized(this) {
            // Clearing under the lock ends the pending state that hasPendingBindings reports.
            dirtyFlags = 0;
        }
    }
}
