/*
 * Binds the settings screen's feedback, about, logout and rate rows to click commands from a
 * SettingsViewModel. The cache row, switches and texts are only exposed as fields. Nothing is
 * observed, so the only triggers are setVariable (bit 1) and invalidateAll (bit 2).
 * executeBindings takes and clears these bits under the lock and, on either bit, reattaches all
 * four commands.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.SettingsViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.widget.MyToolbar;
import com.renvodor.wenshuo.widget.SwitchView;

public final class SettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Indices 5 to 12 are found by resource id. The root at index 0 and the four clickable rows at
     * indices 1 to 4 are found by their tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final RelativeLayout cacheLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout feedbackLayout;
    @NonNull
    private final RelativeLayout aboutLayout;
    @NonNull
    private final RelativeLayout logoutLayout;
    @NonNull
    private final RelativeLayout rateLayout;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final SwitchView switchSet1;
    @NonNull
    public final SwitchView switchSet2;
    @NonNull
    public final SwitchView switchSet3;
    @NonNull
    public final TextView cacheText;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    /**
     * May be null, in which case all four rows are bound to null commands.
     */
    private SettingsViewModel viewModel;
    private long dirtyFlags;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With zero observable slots, onFieldChange has no registered field to report.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 13 is the total number of views.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.cacheLayout = (RelativeLayout)bindings[6];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.feedbackLayout = (RelativeLayout)bindings[1];
        this.feedbackLayout.setTag(null);
        this.aboutLayout = (RelativeLayout)bindings[2];
        this.aboutLayout.setTag(null);
        this.logoutLayout = (RelativeLayout)bindings[3];
        this.logoutLayout.setTag(null);
        this.rateLayout = (RelativeLayout)bindings[4];
        this.rateLayout.setTag(null);
        this.toolbar = (MyToolbar)bindings[5];
        this.switchSet1 = (SwitchView)bindings[9];
        this.switchSet2 = (SwitchView)bindings[11];
        this.switchSet3 = (SwitchView)bindings[12];
        this.cacheText = (TextView)bindings[7];
        this.textOne = (TextView)bindings[8];
        this.textTwo = (TextView)bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 by itself satisfies the mask of 3 used in executeBindings.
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
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (SettingsViewModel)variable;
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
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        BindingCommand viewModelFeedbackCommand = null;
        BindingCommand viewModelAboutCommand = null;
        BindingCommand viewModelLogoutCommand = null;
        BindingCommand viewModelRateCommand = null;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a setVariable call made during
            // the pass schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SettingsViewModel viewModel = this.viewModel;
        // Example: after setVariable, flags = 1, and 1 & 3 is nonzero, so all four commands are
        // reread together. There is no separate bit for each command.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelFeedbackCommand = viewModel.feedbackCommand;
                viewModelAboutCommand = viewModel.aboutCommand;
                viewModelLogoutCommand = viewModel.logoutCommand;
                viewModelRateCommand = viewModel.rateCommand;
            }
        }

        // All four rows are rebound in the same pass, so a new view model replaces every click
        // handler at once.
        if ((dirtyFlags & 3L) != 0L) {
            ViewAdapter.onClickCommand(this.feedbackLayout, viewModelFeedbackCommand, false);
            ViewAdapter.onClickCommand(this.aboutLayout, viewModelAboutCommand, false);
            ViewAdapter.onClickCommand(this.logoutLayout, viewModelLogoutCommand, false);
            ViewAdapter.onClickCommand(this.rateLayout, viewModelRateCommand, false);
        }

    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.my_toolbar, 5);
        viewIdMap.put(R.id.layout_cache, 6);
        viewIdMap.put(R.id.tv_cache, 7);
        viewIdMap.put(R.id.tv_text1, 8);
        viewIdMap.put(R.id.switchview_set1, 9);
        viewIdMap.put(R.id.tv_text2, 10);
        viewIdMap.put(R.id.switchview_set2, 11);
        viewIdMap.put(R.id.switchview_set3, 12);
    }
}
