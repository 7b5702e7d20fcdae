/*
 * Wires the feedback form's submit button to a FeedbackViewModel's submitCommand. The toolbar and
 * the phone, title and content inputs are exposed as fields for callers to read. setVariable and
 * invalidateAll set dirty bits under the binding's lock and request a rebind. executeBindings
 * takes and clears those bits and reattaches the command when either bit is set.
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
import com.renvodor.wenshuo.viewmodel.FeedbackViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for the feedback screen. Dirty bits: 1 = view model replaced, 2 = full rebind. No
 * fields are observed.
 */
public final class ActivityFeedbackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Filled by the static block at the end of the class, which runs at class initialization
     * before any instance is built.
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
    public final EditText phoneEdit;
    @NonNull
    public final EditText titleEdit;
    @NonNull
    public final EditText contentEdit;
    /**
     * Null until setVariable runs. A pass without a model gives the submit button a null command.
     */
    private FeedbackViewModel viewModel;
    private long dirtyFlags;

    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Setting every bit makes the binding report pending work until invalidateAll narrows the
        // value to 2.
        this.dirtyFlags = -1L;
        // Six views are collected; slots 0 and 1 are tagged in the layout and slots 2 to 5 are
        // mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the binding tags on the two tagged views. The id-mapped inputs and toolbar keep
        // theirs.
        this.rootLayout.setTag(null);
        this.submitText = (TextView)bindings[1];
        this.submitText.setTag(null);
        this.toolbar = (MyToolbar)bindings[2];
        this.phoneEdit = (EditText)bindings[3];
        this.titleEdit = (EditText)bindings[4];
        this.contentEdit = (EditText)bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, since bit 2 alone already triggers the full rebind.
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
            this.viewModel = (FeedbackViewModel)variable;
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
        // The binding was built with zero observed fields, so there is never a change to handle.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        BindingCommand viewModelSubmitCommand = null;
        synchronized(this) {
            // Copying and clearing under the lock keeps a flag set during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FeedbackViewModel viewModel = this.viewModel;
        // Example: invalidateAll leaves 2 and setVariable leaves 1. Since 2 & 3 and 1 & 3 are both
        // nonzero, either case reads submitCommand.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelSubmitCommand = viewModel.submitCommand;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            ViewAdapter.onClickCommand(this.submitText, viewModelSubmitCommand, false);
        }

    }

    static {
        // Slot numbers here must match the constructor's casts: slot 2 becomes the MyToolbar, and
        // slots 3 to 5 become the EditTexts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.my_toolbar, 2);
        viewIdMap.put(R.id.et_phone, 3);
        viewIdMap.put(R.id.et_title, 4);
        viewIdMap.put(R.id.et_content, 5);
    }
}
