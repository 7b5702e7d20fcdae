/*
 * Connects the first find-password screen to a SendCodeViewModel. A binding pass reads
 * sendCodeCommand and nextStepCommand and attaches them as click handlers to the send-code and
 * next-step texts. The toolbar and the phone and code inputs are exposed as fields. The dirty bits
 * live in one long guarded by the binding's monitor: setVariable and invalidateAll raise them and
 * request a rebind, and executeBindings takes and clears them.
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
import com.renvodor.wenshuo.viewmodel.SendCodeViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for the first find-password step. Dirty bits: 1 = view model replaced, 2 = full rebind.
 * No fields are observed.
 */
public final class ActivityFindpwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Filled by the static block at the end of the class at class initialization.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    private final TextView nextText;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText codeEdit;
    /**
     * Null until setVariable runs. A pass without a model gives both texts null commands.
     */
    private SendCodeViewModel viewModel;
    private long dirtyFlags;

    public ActivityFindpwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Setting every bit marks the binding pending until invalidateAll narrows the value to 2.
        this.dirtyFlags = -1L;
        // Six views are collected; slots 0 to 2 are tagged in the layout and slots 3 to 5 are
        // mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeButton = (TextView)bindings[1];
        // Clears the binding tags on the three tagged views. The id-mapped toolbar and inputs keep
        // theirs.
        this.sendCodeButton.setTag(null);
        this.nextText = (TextView)bindings[2];
        this.nextText.setTag(null);
        this.toolbar = (MyToolbar)bindings[3];
        this.phoneEdit = (EditText)bindings[4];
        this.codeEdit = (EditText)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 2 alone makes the next pass rewire both
            // buttons.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag write until the next executeBindings clears the word.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, and an object of the
        // wrong type fails the cast.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (SendCodeViewModel)variable;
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
        // The binding was built with zero observed fields, so nothing is ever handled here.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        BindingCommand viewModelSendCodeCommand = null;
        BindingCommand viewModelNextStepCommand = null;
        synchronized(this) {
            // Copying and clearing under the lock keeps a flag set during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SendCodeViewModel viewModel = this.viewModel;
        // Example: setVariable leaves 1 and invalidateAll leaves 2. Both pass the 3 mask, so
        // either case reads both commands.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelSendCodeCommand = viewModel.sendCodeCommand;
                viewModelNextStepCommand = viewModel.nextStepCommand;
            }
        }

        // Runs after the reads, even when the model is null, in which case both texts receive
        // null.
        if ((dirtyFlags & 3L) != 0L) {
            ViewAdapter.onClickCommand(this.sendCodeButton, viewModelSendCodeCommand, false);
            ViewAdapter.onClickCommand(this.nextText, viewModelNextStepCommand, false);
        }

    }

    static {
        // Slot numbers must match the constructor's casts: slot 3 becomes the MyToolbar, and slots
        // 4 and 5 become the EditTexts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.my_toolbar, 3);
        viewIdMap.put(R.id.phone_edit, 4);
        viewIdMap.put(R.id.code_edit, 5);
    }
}
