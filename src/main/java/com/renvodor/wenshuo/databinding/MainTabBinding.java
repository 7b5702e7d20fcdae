package com.renvodor.wenshuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.renvodor.wenshuo.R;

/**
 * Binding for the main tab screen. It wires the radio group and a text view to commands, and
 * checks the first radio button once the model is initialized.
 */
public final class MainTabBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_loan, 4);
        sViewsWithIds.put(R.id.rb_cutwool, 5);
        sViewsWithIds.put(R.id.rb_information, 6);
        sViewsWithIds.put(R.id.rb_mine, 7);
        sViewsWithIds.put(R.id.fragment_content, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout fragmentContent;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RadioGroup tabGroup;
    @NonNull
    public final android.widget.RadioButton cutWoolButton;
    @NonNull
    public final android.widget.RadioButton firstRadioButton;
    @NonNull
    public final android.widget.RadioButton informationButton;
    @NonNull
    public final android.widget.RadioButton loanButton;
    @NonNull
    public final android.widget.RadioButton mineButton;
    @NonNull
    public final TextView tabText;
    // variables
    @Nullable
    private com.renvodor.wenshuo.viewmodel.MainViewModel viewModel;
    // dirty flag
    private  long dirtyFlags = -1;

    public MainTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: slot 0, viewModel.initialized.
        super(bindingComponent, root, 1);
        // The 9 covers the root and slots 1 to 8. Slots 1 to 3 are bound and untagged. Slots 4 to
        // 8 are found by id only.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fragmentContent = (android.widget.FrameLayout) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabGroup = (android.widget.RadioGroup) bindings[1];
        this.tabGroup.setTag(null);
        this.cutWoolButton = (android.widget.RadioButton) bindings[5];
        this.firstRadioButton = (android.widget.RadioButton) bindings[2];
        this.firstRadioButton.setTag(null);
        this.informationButton = (android.widget.RadioButton) bindings[6];
        this.loanButton = (android.widget.RadioButton) bindings[4];
        this.mineButton = (android.widget.RadioButton) bindings[7];
        this.tabText = (TextView) bindings[3];
        this.tabText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks 0x7 and 0x6, so the first pass applies the
                // commands and the checked state.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (com.renvodor.wenshuo.viewmodel.MainViewModel) variable;
            synchronized(this) {
                // A new model sets 0x2, which rebinds the commands (mask 0x6) and the checked
                // state (mask 0x7).
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is initialized. Any other id returns false.
                return onChangeViewModelInitialized(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInitialized(int fieldId) {
        // Only the all-properties id marks the initialized bit. That is the id that reaches this method
        // when the boolean's value changes.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and clear happen under one lock so a concurrent change is not erased.
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelInitialized = null;
        com.renvodor.wenshuo.viewmodel.MainViewModel viewModel = this.viewModel;
        com.renvodor.wenshuo.binding.command.BindingCommand<Integer> viewModelTabSelectCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelOnLoginClickCommand = null;
        // Defaults to false, so a null model or a null initialized leaves the first button unchecked.
        boolean viewModelInitializedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.initialized
                    viewModelInitialized = viewModel.initialized;
                    // read viewModel.tabSelectCommand
                    viewModelTabSelectCommand = viewModel.tabSelectCommand;
                    // read viewModel.loginCommand
                    viewModelOnLoginClickCommand = viewModel.loginCommand;
                }
                // Registering before the read means later toggles of initialized set bit 0x1. Null
                // unregisters the old observable.
                updateRegistration(0, viewModelInitialized);


                if (viewModelInitialized != null) {
                    // read viewModel.initialized.get()
                    viewModelInitializedGet = viewModelInitialized.get();
                }
        }
        // A change of initialized (0x1) is excluded, so toggling initialized never reattaches the tab or click
        // commands.
        if ((dirtyFlags & 0x6L) != 0) {

            com.renvodor.wenshuo.binding.viewadapter.radiogroup.ViewAdapter.onCheckedChangedCommand(this.tabGroup, viewModelTabSelectCommand);
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tabText, viewModelOnLoginClickCommand, false);
        }
        // This runs for a change of initialized as well, keeping the first button's checked state equal to
        // initialized.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, viewModelInitializedGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.initialized
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
