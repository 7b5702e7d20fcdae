/*
 * Binds a selectable download list to a DownloadFinishViewModel. The model's item binding and
 * observable files list feed the RecyclerView, and its selectAllCommand and deleteCommand become
 * click handlers on the select-all and delete texts. dirtyFlags uses 0x1 for a change in files,
 * 0x2 for a new model and 0x4 for a full rebind. setVariable and the list listener set bits and
 * request a rebind, and executeBindings applies the blocks whose masks overlap the bits. The
 * toolbar, title, size text and layout containers are found by id and get no bound values.
 */
package com.renvodor.wenshuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.renvodor.wenshuo.R;

public final class ToolbarSelectListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 hold the views found by id; slots 1 to 3 hold the bound select-all text,
        // delete text and list.
        sViewsWithIds.put(R.id.my_toolbar, 4);
        sViewsWithIds.put(R.id.layout_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.layout_bottom, 7);
        sViewsWithIds.put(R.id.tv_size, 8);
        sViewsWithIds.put(R.id.layout_select, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout layoutBottom;
    @NonNull
    public final android.widget.LinearLayout layoutSelect;
    @NonNull
    public final android.widget.RelativeLayout layoutTitle;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.renvodor.wenshuo.widget.MyToolbar toolbar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    private com.renvodor.wenshuo.viewmodel.DownloadFinishViewModel viewModel;
    // dirty flag
    private  long dirtyFlags = -1;

    /**
     * The 1 passed to super is the number of observed fields. Only slot 0, viewModel.files, is
     * registered in executeBindings.
     */
    public ToolbarSelectListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Ten slots: the root at 0, the three bound views at 1 to 3, and the six id-found views at
        // 4 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutBottom = (android.widget.RelativeLayout) bindings[7];
        this.layoutSelect = (android.widget.LinearLayout) bindings[9];
        this.layoutTitle = (android.widget.RelativeLayout) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only views that carried binding markers have their tag cleared; the id-found views keep
        // theirs.
        this.rootLayout.setTag(null);
        this.toolbar = (com.renvodor.wenshuo.widget.MyToolbar) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.selectAllText = (TextView) bindings[1];
        this.selectAllText.setTag(null);
        this.deleteText = (TextView) bindings[2];
        this.deleteText.setTag(null);
        this.sizeText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x4 already triggers every block of
                // executeBindings.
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
            this.viewModel = (com.renvodor.wenshuo.viewmodel.DownloadFinishViewModel) variable;
            synchronized(this) {
                // Marks the model as replaced; notifyPropertyChanged informs observers of this
                // binding and requestRebind schedules executeBindings.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        }
        else {
            // Unknown variable ids are refused and leave the flags unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is viewModel.files; other slots report no change.
                return onChangeViewModelFiles(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFiles(int fieldId) {
        // Only the all-properties id marks the files bit; any other id returns false.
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
            // Reading and clearing together under the lock keeps a change made during the pass
            // from being erased; it sets bits for the next pass instead.
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableList viewModelFiles = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelOnDeleteClickCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelOnCheckedClickCommand = null;
        com.renvodor.wenshuo.viewmodel.DownloadFinishViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the item binding, the files list and both commands null, and
                // those nulls are passed to the list and click setters below.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.files
                    viewModelFiles = viewModel.files;
                    // read viewModel.deleteCommand
                    viewModelOnDeleteClickCommand = viewModel.deleteCommand;
                    // read viewModel.selectAllCommand
                    viewModelOnCheckedClickCommand = viewModel.selectAllCommand;
                }
                // Watches the current files list in slot 0, or, with null, removes the listener
                // from a previous list.
                updateRegistration(0, viewModelFiles);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind (0x4) sets the linear layout manager; list changes and a new
            // model skip it.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so the adapter tracks changes to files as well as a
            // new model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelFiles, null, null, null);
        }
        // Example: a change in files alone gives 0x1, and 0x1 & 0x6 is 0, so the click commands
        // stay as they are. A new model gives 0x2, which passes the mask, so they are reattached.
        if ((dirtyFlags & 0x6L) != 0) {

            // selectAllText gets selectAllCommand and deleteText gets deleteCommand; each call
            // replaces the handler the previous pass attached.
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.selectAllText, viewModelOnCheckedClickCommand, false);
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deleteText, viewModelOnDeleteClickCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.files
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
