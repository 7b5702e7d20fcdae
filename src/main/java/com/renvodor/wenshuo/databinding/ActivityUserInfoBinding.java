/*
 * Holds references to a profile screen's toolbar, header image, four row layouts and their text
 * views, and accepts a view model without binding anything from it. The views are taken from the
 * inflated root by id into an eleven-slot array. The constructor schedules one pass through
 * invalidateAll, and executeBindings only clears the dirty flag, so this class sets no text or
 * images itself.
 */
package com.renvodor.wenshuo.databinding;

import android.view.View;

public final class ActivityUserInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 are found by id, with each layout_ row listed just before its tv_ text
        // view; for example, layout_sex is at 5 and tv_sex at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.my_toolbar, 1);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.iv_header, 2);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.layout_nickname, 3);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.tv_nickname, 4);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.layout_sex, 5);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.tv_sex, 6);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.layout_birthday, 7);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.tv_birthday, 8);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.layout_area, 9);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.tv_area, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final com.renvodor.wenshuo.widget.CircleImageView ivHeader;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout layoutArea;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout layoutBirthday;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout layoutNickname;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout layoutSex;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.renvodor.wenshuo.widget.MyToolbar toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvArea;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBirthday;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSex;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNickname;
    // variables
    @android.support.annotation.Nullable
    private com.renvodor.wenshuo.viewmodel.BlankViewModel mViewModel;

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll call, so -1 lasts only until then.
     */
    private long mDirtyFlags = -1L;
    public ActivityUserInfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observer slots are reserved, since nothing here is observed.
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 plus the ten views mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivHeader = (com.renvodor.wenshuo.widget.CircleImageView) bindings[2];
        this.layoutArea = (android.widget.RelativeLayout) bindings[9];
        this.layoutBirthday = (android.widget.RelativeLayout) bindings[7];
        this.layoutNickname = (android.widget.RelativeLayout) bindings[3];
        this.layoutSex = (android.widget.RelativeLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; every other view was located by id.
        this.rootLayout.setTag(null);
        this.toolbar = (com.renvodor.wenshuo.widget.MyToolbar) bindings[1];
        this.tvArea = (android.widget.TextView) bindings[10];
        this.tvBirthday = (android.widget.TextView) bindings[8];
        this.tvSex = (android.widget.TextView) bindings[6];
        this.tvNickname = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x2 marks that one pass is pending.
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            // The view model is kept but never read here, so setting it neither marks anything
            // dirty nor schedules a pass.
            this.mViewModel = (com.renvodor.wenshuo.viewmodel.BlankViewModel) variable;
        }
        else {
            // Any other id is rejected and leaves the stored view model unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots registered, no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flag, which turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
