package com.renvodor.wenshuo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.DownloadRecordViewModel;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a DownloadRecordViewModel to two visibility rows, a clickable row, a label and a list. The
 * bits are 0x1 items, 0x2 text, 0x4 firstVisible, 0x8 secondVisible, 0x10 the view model and 0x20
 * a full rebind.
 */
public final class MenuItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 9 come from ids; slots 0 to 5 are views tagged in the layout and get their
        // tags cleared in the constructor.
        viewsWithIds.put(R.id.layout_content, 6);
        viewsWithIds.put(R.id.iv_icon, 7);
        viewsWithIds.put(R.id.iv_arrow, 8);
        viewsWithIds.put(R.id.tv_size, 9);
    }
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout cacheRow;
    @NonNull
    public final LinearLayout clearRow;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout layoutRow;
    @NonNull
    private final TextView labelText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView sizeText;
    @Nullable
    private DownloadRecordViewModel viewModel;
    // 0x1: items, 0x2: text, 0x4: firstVisible, 0x8: secondVisible, 0x10: viewModel, 0x20: full rebind
    private long dirtyFlags = -1L;

    public MenuItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 items, 1 text, 2 firstVisible and 3 secondVisible, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.arrowImage = (ImageView) bindings[8];
        this.iconImage = (ImageView) bindings[7];
        this.contentLayout = (RelativeLayout) bindings[6];
        this.cacheRow = (LinearLayout) bindings[4];
        this.cacheRow.setTag(null);
        this.clearRow = (LinearLayout) bindings[1];
        this.clearRow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutRow = (RelativeLayout) bindings[2];
        this.layoutRow.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.itemList = (RecyclerView) bindings[5];
        this.itemList.setTag(null);
        this.sizeText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
        if (2 == variableId) {
            this.viewModel = (DownloadRecordViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets only its own bit, so the change of one field re-runs only the blocks
        // whose mask includes that bit.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged(fieldId);
            case 1 :
                return onTextChanged(fieldId);
            case 2 :
                return onFirstVisibleChanged(fieldId);
            case 3 :
                return onSecondVisibleChanged(fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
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
            this.dirtyFlags = 0;
        }
        int viewModelFirstVisibleGet = 0;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelCommand = null;
        java.lang.String viewModelTextGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelFirstVisible = null;
        int viewModelSecondVisibleGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelSecondVisible = null;
        android.databinding.ObservableList viewModelItems = null;
        DownloadRecordViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelSecondVisibleGetViewModelSecondVisibleInt0 = null;
        java.lang.Integer viewModelFirstVisibleGetViewModelFirstVisibleInt0 = null;

        // Mask 0x30 is the view model plus a full rebind; the command is a plain field and is read
        // again only when the view model changes.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.openDownloadCommand
                    viewModelCommand = viewModel.openDownloadCommand;
                }
        }
        // Mask 0x31 adds the list bit, so a list change also rebinds the adapter with the current
        // itemBinding.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.videoItems
                    viewModelItems = viewModel.videoItems;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }

                updateRegistration(0, viewModelItems);
        }
        // Mask 0x32 adds the text bit. Registering before get() keeps slot 1 on the current field,
        // even when it is null and the old listener must be dropped.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remainingText
                    viewModelText = viewModel.remainingText;
                }

                updateRegistration(1, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.remainingText.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.downloadingVisibility
                    viewModelFirstVisible = viewModel.downloadingVisibility;
                }

                updateRegistration(2, viewModelFirstVisible);


                // A null field leaves the Integer null, and safeUnbox turns that into 0, which is
                // View.VISIBLE.
                if (viewModelFirstVisible != null) {
                    // read viewModel.downloadingVisibility.get()
                    viewModelFirstVisibleGetViewModelFirstVisibleInt0 = viewModelFirstVisible.get();
                }


                // read safeUnbox(viewModel.downloadingVisibility.get())
                viewModelFirstVisibleGet = android.databinding.ViewDataBinding.safeUnbox(viewModelFirstVisibleGetViewModelFirstVisibleInt0);
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelSecondVisible = viewModel.emptyVisibility;
                }

                updateRegistration(3, viewModelSecondVisible);


                if (viewModelSecondVisible != null) {
                    // read viewModel.emptyVisibility.get()
                    viewModelSecondVisibleGetViewModelSecondVisibleInt0 = viewModelSecondVisible.get();
                }


                // read safeUnbox(viewModel.emptyVisibility.get())
                viewModelSecondVisibleGet = android.databinding.ViewDataBinding.safeUnbox(viewModelSecondVisibleGetViewModelSecondVisibleInt0);
        }
        // Setters run only after all reads are done, each under the same mask as the read that fed
        // it, so the values are always current together.
        if ((dirtyFlags & 0x38L) != 0) {

                this.cacheRow.setVisibility(viewModelSecondVisibleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                this.clearRow.setVisibility(viewModelFirstVisibleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                ViewAdapter.onClickCommand(this.layoutRow, viewModelCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                TextViewBindingAdapter.setText(this.labelText, viewModelTextGet);
        }
        // Default recycler setup happens only on a full rebind and before the item binding on the
        // next line.
        if ((dirtyFlags & 0x20L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.itemList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x31L) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, viewModelItemBinding, viewModelItems, null, null, null);
        }
    }
}
