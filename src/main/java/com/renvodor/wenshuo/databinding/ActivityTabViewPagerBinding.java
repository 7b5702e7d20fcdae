/*
 * Holds references to a tab screen's toolbar, TabLayout and ViewPager, and accepts a view model
 * without binding anything from it. With no binding expressions, the dirty flag only records
 * whether the first pass has run: invalidateAll sets it from the constructor and executeBindings
 * clears it.
 */
package com.renvodor.wenshuo.databinding;

import android.view.View;

public final class ActivityTabViewPagerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view except the root is found by id; the root is located by its binding tag, which
        // the constructor clears.
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.my_toolbar, 1);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.tab, 2);
        sViewsWithIds.put(com.renvodor.wenshuo.R.id.vp, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.renvodor.wenshuo.widget.MyToolbar toolbar;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @android.support.annotation.Nullable
    private com.renvodor.wenshuo.viewmodel.MyOrderViewModel mViewModel;

    private long mDirtyFlags = -1L;
    public ActivityTabViewPagerBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No observer slots are reserved, which matches an onFieldChange that reacts to nothing.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.renvodor.wenshuo.widget.MyToolbar) bindings[1];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses; it marks one pending pass.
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
            // Only the reference is stored; nothing is marked dirty, since executeBindings reads
            // no variables.
            this.mViewModel = (com.renvodor.wenshuo.viewmodel.MyOrderViewModel) variable;
        }
        else {
            // For any other id it returns false and stores nothing.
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
            // Clearing the flag is all a pass does, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
