/*
 * Keeps a study record row in step with its StudyRecordItemViewModel. Setting the item variable,
 * or invalidating, marks bits in mDirtyFlags and asks for a rebind. executeBindings later takes
 * those bits and pushes the title, the status text and the click command into the views. The
 * statusText field is observed through slot 0, so a change to it alone marks bit 1 and refreshes
 * only the status text. Every read and write of mDirtyFlags happens under the binding's own lock.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.entity.StudyCourseListEntity;
import com.renvodor.wenshuo.viewmodel.StudyRecordItemViewModel;

/**
 * Binds a StudyRecordItemViewModel to a study record row: the course title, its status text and a
 * click on the whole row. Dirty bits: 1 = statusText changed, 2 = view model set, 4 = full rebind.
 */
public final class ItemStudyCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor then replaces this with 4 through invalidateAll,
     * so the first executeBindings binds all three views.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvStatus;

    @Nullable
    private StudyRecordItemViewModel viewModel;

    public ItemStudyCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: slot 0, the model's statusText.
        super(bindingComponent, root, 1);
        // All three views come from tags in the layout (slots 0 to 2); no id map or included
        // layouts are used. Clearing each tag afterwards removes the binding markers from the
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and leaves the flags
        // untouched. Bit 0x2 makes the next pass re-read the title, the click command and the
        // status.
        if (com.renvodor.wenshuo.BR.item == variableId) {
            this.viewModel = (StudyRecordItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.item);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatusText(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStatusText(int fieldId) {
        // Only a whole-object notice (BR._all), which an ObservableField sends when set, marks the
        // status bit. Returning true lets the base class schedule a rebind; other field ids are
        // ignored.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudyRecordItemViewModel viewModel = this.viewModel;
        StudyCourseListEntity.DataBean viewModelCourseEntity = null;
        String viewModelCourseEntityTitle = null;
        BindingCommand viewModelOpenCommand = null;
        ObservableField<String> viewModelStatusText = null;
        String viewModelStatusTextGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Bits 0x2 and 0x4 are the only ones that can change the command or the course entity;
            // a status-only change (0x1) skips these reads.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelOpenCommand = viewModel.openCommand;
                    viewModelCourseEntity = viewModel.courseEntity;
                }
                if (viewModelCourseEntity != null) {
                    viewModelCourseEntityTitle = viewModelCourseEntity.getTitle();
                }
            }
            if (viewModel != null) {
                viewModelStatusText = viewModel.statusText;
            }
            // Slot 0 is registered again on every pass, so a new view model moves the listener
            // onto its own statusText, and a null field just drops the listener.
            updateRegistration(0, viewModelStatusText);
            if (viewModelStatusText != null) {
                viewModelStatusTextGet = viewModelStatusText.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Worked case: with flags 0x1, 0x1 & 0x6 is 0, so the click command and title stay as
            // they were and only tvStatus is set below. With a null view model both receive null.
            ViewAdapter.onClickCommand(this.rootLayout, viewModelOpenCommand, false);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelCourseEntityTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusTextGet);
        }
    }
}
