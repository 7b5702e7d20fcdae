/*
 * Data-binding class for the consult layout. It finds nine views once, and on each rebind makes
 * the view model's submitCommand the submit view's click handler. The toolbar, cover, title,
 * amount and the three input fields are public and get no bindings. Changes are tracked as bits
 * that are read and cleared under the lock on each pass.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.viewmodel.ConsultViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;

/**
 * Binding for the consult screen: the course summary, the phone, title and content fields, and a
 * submit button bound to the view model's submitCommand. Dirty bits: 1 = view model replaced,
 * 2 = full rebind. No fields are observed.
 */
public final class ActivityCourseAskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are layout view ids and values are the slot indexes that the constructor casts
        // back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.et_title, 7);
        sViewsWithIds.put(R.id.et_content, 8);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView submitText;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final EditText etContent;
    @Nullable
    private ConsultViewModel viewModel;
    /**
     * Every bit is set until the constructor's invalidateAll reduces it to 2.
     */
    private long dirtyFlags = -1L;

    public ActivityCourseAskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, hence the constant false in onFieldChange.
        super(bindingComponent, root, 0);
        // Nine slots: 0 and 1 are tagged in the layout, 2 to 8 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (TextView) bindings[1];
        this.submitText.setTag(null);
        // Views taken from the id table keep their tags. Only the tagged views get setTag(null).
        this.toolbar = (MyToolbar) bindings[2];
        this.coverImage = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.moneyText = (TextView) bindings[5];
        this.etPhone = (EditText) bindings[6];
        this.etTitle = (EditText) bindings[7];
        this.etContent = (EditText) bindings[8];
        setRootTag(root);
        // The first rebind runs even with no view model and leaves a click handler that does
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, since bit 2 already makes the pass redo everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (ConsultViewModel) variable;
            synchronized(this) {
                // ORing keeps a pending full rebind: 2 | 1 = 3.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            // Ids other than BR.viewModel, such as BR.item, return false and change nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setVariable that races this pass
            // still gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand viewModelSubmitCommand = null;
        ConsultViewModel viewModel = this.viewModel;

        // Both bits lead to the same work, because the only binding depends on the view model
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // Read once per pass, so assigning a new submitCommand on the view model takes
                // effect only after another rebind.
                viewModelSubmitCommand = viewModel.submitCommand;
            }
            // Throttling is off, so every tap runs the command.
            ViewAdapter.onClickCommand(this.submitText, viewModelSubmitCommand, false);
        }
    }
}
