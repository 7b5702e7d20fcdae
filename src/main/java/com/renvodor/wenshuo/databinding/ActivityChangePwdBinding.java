/*
 * Data-binding class for the change-password layout. It finds six views once, and on each rebind
 * installs the view model's changePasswordCommand as the submit view's click handler. setVariable
 * and invalidateAll only mark bits and schedule a rebind, and executeBindings takes and clears
 * those bits under the lock before it applies them. The toolbar, description and both password
 * fields are public and get no bindings.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.ChangePasswordViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for the change-password screen. Dirty bits: 1 = view model replaced, 2 = full rebind. No
 * fields are observed.
 */
public final class ActivityChangePwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to slots in the bindings array. It is filled by the static block at the
     * end, which runs before any instance is built.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView submitText;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView descText;
    @NonNull
    public final EditText etOldPassword;
    @NonNull
    public final EditText etNewPassword;
    private ChangePasswordViewModel viewModel;
    private long dirtyFlags;

    public ActivityChangePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six views are collected; slots 0 and 1 are tagged in the layout and slots 2 to 5 are
        // mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.submitText = (TextView)bindings[1];
        this.submitText.setTag(null);
        this.toolbar = (MyToolbar)bindings[2];
        this.descText = (TextView)bindings[3];
        this.etOldPassword = (EditText)bindings[4];
        this.etNewPassword = (EditText)bindings[5];
        this.setRootTag(root);
        // Queues the first pass so the click handler is set even before a view model arrives.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because a full rebind already covers any pending bits.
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
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (ChangePasswordViewModel)variable;
            synchronized(this) {
                // Example: setting the view model before the first pass leaves 2 | 1 = 3, and a
                // single pass handles both bits.
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            // Any other id, such as BR.item, is refused and changes nothing.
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
        long dirtyFlags = 0L;
        BindingCommand viewModelChangePasswordCommand = null;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setVariable during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ChangePasswordViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            // A null view model gives a null command, and the click listener then does nothing.
            if (viewModel != null) {
                viewModelChangePasswordCommand = viewModel.changePasswordCommand;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Throttling is off, so every click runs the command. Each pass installs a new
            // listener.
            ViewAdapter.onClickCommand(this.submitText, viewModelChangePasswordCommand, false);
        }

    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.my_toolbar, 2);
        viewIdMap.put(R.id.tv_desc, 3);
        viewIdMap.put(R.id.et_old_password, 4);
        viewIdMap.put(R.id.et_new_password, 5);
    }
}
