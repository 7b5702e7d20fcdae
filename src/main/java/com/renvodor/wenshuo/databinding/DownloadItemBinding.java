/*
 * Binds one DownloadVideoViewModel, set under BR.item, onto a download row with a name, a speed
 * text, a size text, a progress bar and a click command on the root. setVariable and invalidateAll
 * set the high bits of mDirtyFlags, and the listeners on the three observable fields set the low
 * bits. Those listeners are attached by updateRegistration while executeBindings runs.
 * executeBindings takes and clears the bits under the lock and tests each view against a mask made
 * of its own bit plus bits 3 and 4, so a new view model or a full invalidate rewrites everything.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.viewmodel.DownloadVideoViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.dao.entity.DownList;

/**
 * Binds a DownloadVideoViewModel row. speedText, sizeText and progress are observed (local ids 0,
 * 1, 2), so each refreshes only its own view when it changes.
 */
public final class DownloadItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // bit 0: speedText, bit 1: sizeText, bit 2: progress, bit 3: view model set, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvProgressText;

    @NonNull
    public final TextView tvName;

    @Nullable
    private DownloadVideoViewModel viewModel;

    public DownloadItemBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // Three observable slots: 0 for speedText, 1 for sizeText, 2 for progress.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.tvProgressText = (TextView) bindings[3];
        this.tvProgressText.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is bit 4 and passes every mask used below (0x18, 0x19, 0x1a, 0x1c), so all
            // views are rewritten and all three fields re-registered.
            mDirtyFlags = 0x10L;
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
        if (com.renvodor.wenshuo.BR.item == variableId) {
            this.viewModel = (DownloadVideoViewModel) variable;
            synchronized (this) {
                // Bit 3 is also in every mask, so a new view model re-reads and re-registers all
                // three observables and not only the name and command.
                mDirtyFlags |= 0x8L;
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
                return onChangeViewModelSpeedText(fieldId);
            case 1:
                return onChangeViewModelSizeText(fieldId);
            case 2:
                return onChangeViewModelProgress(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpeedText(int fieldId) {
        // Each of the three handlers marks its bit only for BR._all, the id ObservableField.set
        // reports; other ids return false and request no rebind.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSizeText(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadVideoViewModel viewModel = this.viewModel;
        int viewModelProgressGet = 0;
        String viewModelSizeTextGet = null;
        BindingCommand viewModelOnItemClick = null;
        DownList viewModelItem = null;
        String viewModelItemItemName = null;
        ObservableField<Integer> viewModelProgress = null;
        ObservableField<String> viewModelSpeedText = null;
        String viewModelSpeedTextGet = null;
        ObservableField<String> viewModelSizeText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 holds only bits 3 and 4, so an observable-only change such as 0x4 fails it and
            // the name and click command stay as they are.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelOnItemClick = viewModel.clickCommand;
                    viewModelItem = viewModel.downloadItem;
                }

                if (viewModelItem != null) {
                    // A null view model or null downloadItem leaves the name null, which clears
                    // tvName.
                    viewModelItemItemName = viewModelItem.getItemName();
                }
            }
            // 0x19 adds bit 0, so a speedText change alone rebinds only tvStatus. For example, a
            // speedText-only update gives flags 0x1, which passes 0x19 but fails 0x18, 0x1a and 0x1c.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelSpeedText = viewModel.speedText;
                }
                // Registration follows the current speedText field. A null field unregisters slot 0.
                updateRegistration(0, viewModelSpeedText);
                if (viewModelSpeedText != null) {
                    viewModelSpeedTextGet = viewModelSpeedText.get();
                }
            }
            // 0x1a adds bit 1; a sizeText-only change gives 0x2, which passes here and fails 0x18,
            // 0x19 and 0x1c.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelSizeText = viewModel.sizeText;
                }
                updateRegistration(1, viewModelSizeText);
                if (viewModelSizeText != null) {
                    viewModelSizeTextGet = viewModelSizeText.get();
                }
            }
            // 0x1c adds bit 2, so a progress-only change (0x4) re-reads progress alone.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(2, viewModelProgress);
                // A null progress field or null value unboxes to 0, which resets the bar to empty.
                viewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
        }
        // Each setter reuses the exact mask of its read block, so a view is written only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The click command is re-attached only alongside the name, so it follows the view
            // model and not the observable updates.
            ViewAdapter.onClickCommand(this.rootLayout, viewModelOnItemClick, false);
            TextViewBindingAdapter.setText(this.tvName, viewModelItemItemName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, viewModelSpeedTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvProgressText, viewModelSizeTextGet);
        }
    }
}
