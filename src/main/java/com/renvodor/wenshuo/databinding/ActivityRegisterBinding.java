/*
 * Connects a RegisterViewModel to the registration screen by handing its send-code and register
 * commands to the click handling of two text views. No field of the view model is observed, so the
 * only triggers are setVariable and invalidateAll. Each sets a bit and asks for a rebind, and
 * executeBindings later takes and clears the bits and reattaches both commands. The toolbar, the
 * phone, code and password boxes and the agreement text are only exposed as fields.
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
import com.renvodor.wenshuo.viewmodel.RegisterViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for the phone registration screen. Dirty bits: 1 = view model replaced, 2 = full rebind.
 * No fields are observed.
 */
public final class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    private final TextView registerText;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView tvAgreement;
    /**
     * Null until setVariable is called; while null, each pass hands null commands to both click
     * handlers.
     */
    private RegisterViewModel viewModel;
    private long dirtyFlags;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots: no field of the view model is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Every bit set so bindings count as pending until the invalidateAll below replaces this
        // with 2.
        this.dirtyFlags = -1L;
        // Eight views are collected; slots 0 to 2 are tagged in the layout and slots 3 to 7 are
        // mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvSendCode = (TextView)bindings[1];
        this.tvSendCode.setTag(null);
        this.registerText = (TextView)bindings[2];
        this.registerText.setTag(null);
        this.toolbar = (MyToolbar)bindings[3];
        this.etPhone = (EditText)bindings[4];
        this.etCode = (EditText)bindings[5];
        this.etPassword = (EditText)bindings[6];
        this.tvAgreement = (TextView)bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough: 2 alone passes the mask 3 in executeBindings, so both
            // commands are rebound.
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
            // Any type other than RegisterViewModel throws ClassCastException here; null is
            // accepted.
            this.viewModel = (RegisterViewModel)variable;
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

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots there is nothing to react to; returning false schedules no
        // rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        BindingCommand viewModelSendCodeCommand = null;
        BindingCommand viewModelRegisterCommand = null;
        synchronized(this) {
            // Swapping the flags out under the lock lets a setVariable during this pass leave its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RegisterViewModel viewModel = this.viewModel;
        // 3 is both bits, so either trigger rereads the commands; for example, flags 1 after
        // setVariable give 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelSendCodeCommand = viewModel.sendCodeCommand;
                viewModelRegisterCommand = viewModel.registerCommand;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Both views are reattached together, even when only one trigger fired.
            ViewAdapter.onClickCommand(this.tvSendCode, viewModelSendCodeCommand, false);
            ViewAdapter.onClickCommand(this.registerText, viewModelRegisterCommand, false);
        }

    }

    static {
        // A slot number here that differs from the constructor's index would make its cast pick
        // the wrong view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.my_toolbar, 3);
        viewIdMap.put(R.id.et_phone, 4);
        viewIdMap.put(R.id.et_code, 5);
        viewIdMap.put(R.id.et_password, 6);
        viewIdMap.put(R.id.tv_agreement, 7);
    }
}
