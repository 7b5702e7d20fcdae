/*
 * Holds typed references to the nickname screen's toolbar, input field and delete icon, plus a
 * slot for a PlainViewModel. The constructor resolves the views once through mapBindings and then
 * invalidates. executeBindings only clears the dirty bits and never reads the view model, so a
 * rebind writes nothing to the views, and callers use the public view fields directly.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.PlainViewModel;

@SuppressWarnings("unchecked")
public final class ActivityChangeNicknameBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots for views that have an id but no binding expression, so
     * mapBindings can still place them; slot 0 is left for the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
    }
    // views
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final com.renvodor.wenshuo.widget.MyToolbar myToolbar;
    // variables
    @Nullable
    private PlainViewModel viewModel;

    public ActivityChangeNicknameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 4 covers slot 0 for the root plus the three id-mapped views; each cast below
        // must match the view type declared at that id, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etInput = (android.widget.EditText) bindings[2];
        this.ivDelete = (android.widget.ImageView) bindings[3];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.myToolbar = (com.renvodor.wenshuo.widget.MyToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the invalidate-all flag; assigning it replaces the all-ones start value
            // the field is initialised with.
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

    /**
     * Stores the view model without raising a dirty bit or requesting a rebind, because
     * executeBindings never reads it; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (PlainViewModel) variable;
        }
        else {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
