/*
 * Binds a splash ViewPager to a SplashViewModel's pages list and item binding through a
 * BindingViewPagerAdapter. setVariable sets bit 2, a whole-list change on pages sets bit 1, and
 * invalidateAll sets bit 4. executeBindings takes and clears these bits under the lock and, for
 * any of them, rereads the model and updates the pager's adapter, creating one only if the pager
 * has none.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.renvodor.wenshuo.viewmodel.SplashItemViewModel;
import com.renvodor.wenshuo.viewmodel.SplashViewModel;

public final class PagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id map, both views are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    public final ViewPager viewPager;
    private SplashViewModel viewModel;
    private long dirtyFlags;

    public PagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, slot 0, which watches pages.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.frameRoot = (FrameLayout)bindings[0];
        this.frameRoot.setTag(null);
        this.viewPager = (ViewPager)bindings[1];
        this.viewPager.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 by itself satisfies the mask of 7 used in executeBindings.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (SplashViewModel)variable;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onListChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onListChanged(int fieldId) {
        // Only BR._all counts as a change, and returning true makes the base class request a
        // rebind.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        ObservableList<SplashItemViewModel> viewModelList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<SplashItemViewModel> viewModelItemBinding = null;
        synchronized(this) {
            // Copying and clearing the flags together means a change during the pass queues
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SplashViewModel viewModel = this.viewModel;
        // Every bit reaches this block because both masks are 7, so a list change alone still
        // reruns the whole adapter update.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                viewModelList = viewModel.pages;
            }

            // Registering the current pages list, or null, moves the slot-0 listener off any
            // previous list.
            this.updateRegistration(0, viewModelList);
        }

        if ((dirtyFlags & 7L) != 0L) {
            ViewPager viewPager = this.viewPager;
            // itemBinding stays null when no view model is set, so the view model, with a non-null
            // itemBinding, has to be set before any pass runs. The constructor's invalidateAll
            // already requests the first pass.
            if (viewModelItemBinding == null) {
                throw new IllegalArgumentException("onItemBind must not be null");
            }
            // reuse the pager's current adapter when it already has one
            me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter oldAdapter = (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter) viewPager.getAdapter();
            me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter viewPagerAdapter;
            if (oldAdapter == null) {
                viewPagerAdapter = new me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter<>();
            } else {
                viewPagerAdapter = oldAdapter;
            }
            viewPagerAdapter.setItemBinding(viewModelItemBinding);
            viewPagerAdapter.setItems(viewModelList);
            // Passing null supplies no page titles.
            viewPagerAdapter.setPageTitles(null);
            // An existing adapter is updated in place with the new binding and items. setAdapter
            // is called only for a newly created adapter.
            if (oldAdapter != viewPagerAdapter) {
                viewPager.setAdapter(viewPagerAdapter);
            }
        }
    }
}
