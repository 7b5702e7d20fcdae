/*
 * Wires the four buttons of the phone login screen to commands of a LoginViewModel. setVariable
 * stores the model and marks bit 1, invalidateAll marks bit 2, and executeBindings reads the
 * commands again whenever either bit is set. The toolbar and the two edit fields come from an id
 * map and are exposed as public fields, with nothing bound to them here. No observable fields are
 * registered, so setting the variable or invalidating the binding is the only way a rebind
 * happens.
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
import com.renvodor.wenshuo.viewmodel.LoginViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for the phone login screen. Dirty bits: 1 = view model replaced, 2 = full rebind. No fields
 * are observed.
 */
public final class LoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView loginText;
    @NonNull
    private final TextView findPwdText;
    @NonNull
    private final TextView registerText;
    @NonNull
    private final TextView wechatText;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText passwordEdit;
    private LoginViewModel viewModel;
    private long dirtyFlags;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll below narrows the flags to 2, so the first pass
        // always runs.
        this.dirtyFlags = -1L;
        // Eight views are collected; slots 0 to 4 are tagged in the layout and slots 5 to 7 are
        // mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.loginText = (TextView)bindings[1];
        this.loginText.setTag(null);
        this.findPwdText = (TextView)bindings[2];
        this.findPwdText.setTag(null);
        this.registerText = (TextView)bindings[3];
        this.registerText.setTag(null);
        this.wechatText = (TextView)bindings[4];
        this.wechatText.setTag(null);
        // These three views are found by id rather than by tag, so their tags are left as they
        // are.
        this.toolbar = (MyToolbar)bindings[5];
        this.phoneEdit = (EditText)bindings[6];
        this.passwordEdit = (EditText)bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Any variable id other than viewModel returns false and does not touch the flags.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (LoginViewModel)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * No field is ever registered with updateRegistration, so no change notice can reach this
     * method.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        BindingCommand viewModelLoginCommand = null;
        BindingCommand viewModelFindPwdCommand = null;
        BindingCommand viewModelRegisterCommand = null;
        BindingCommand viewModelWeixinLoginCommand = null;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setVariable during this pass
            // marks new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoginViewModel viewModel = this.viewModel;
        // Both bits lead to the same work: a new model (1) or a full rebind (2) re-reads all four
        // commands. A null model leaves them all null.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelLoginCommand = viewModel.loginCommand;
                viewModelFindPwdCommand = viewModel.findPwdCommand;
                viewModelRegisterCommand = viewModel.registerCommand;
                // The WeChat button runs the sign-in; wechatLoginCommand is an empty action.
                viewModelWeixinLoginCommand = viewModel.weixinLoginCommand;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Each button is rebound even when its command is null, so a null model replaces the
            // earlier listeners with null commands.
            ViewAdapter.onClickCommand(this.loginText, viewModelLoginCommand, false);
            ViewAdapter.onClickCommand(this.findPwdText, viewModelFindPwdCommand, false);
            ViewAdapter.onClickCommand(this.registerText, viewModelRegisterCommand, false);
            ViewAdapter.onClickCommand(this.wechatText, viewModelWeixinLoginCommand, false);
        }

    }

    static {
        // The slot numbers must match the casts in the constructor (5 toolbar, 6 phone, 7
        // password). A mismatch throws a ClassCastException when the binding is built.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.my_toolbar, 5);
        viewIdMap.put(R.id.phone_edit, 6);
        viewIdMap.put(R.id.password_edit, 7);
    }
}
