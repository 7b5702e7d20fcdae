/*
 * Holds the views of a course-category list layout without binding any of them. There are no
 * observable slots, setVariable only stores the CourseCategoryViewModel, and executeBindings just
 * clears the dirty flags. Callers work with the public fragmentContent and recycler fields
 * directly.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.CourseCategoryViewModel;

public final class FragmentListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * fragmentContent at index 1 and recycler at index 2 are found by resource id. Only the root
     * is found by its tag, and only the root's tag is cleared.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;
    private CourseCategoryViewModel viewModel;
    private long dirtyFlags;

    public FragmentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With zero observable slots nothing is registered, so onFieldChange has no change to
        // react to.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 3 is the total number of views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.fragmentContent = (FrameLayout)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The only effect of bit 2 is that hasPendingBindings returns true until
            // executeBindings clears it.
            this.dirtyFlags = 2L;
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
        // The value is stored with no dirty bit and no rebind request, because executeBindings
        // never reads it. Any other id returns false.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (CourseCategoryViewModel)variable;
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
        // nothing in this layout is bound to the view model
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_content, 1);
        viewIdMap.put(R.id.recycler, 2);
    }
}
