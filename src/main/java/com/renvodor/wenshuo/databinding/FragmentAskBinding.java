/*
 * Binds the ask tab's layout to an AskViewModel. The recycler gets the model's items and item
 * binding, the footer layout gets a contact click command, and the refresh layout gets the model's
 * refresh command. setVariable and whole-list changes on the items set dirty bits and request a
 * rebind. executeBindings reads and clears those bits under the lock and refreshes only the parts
 * they cover. The items list is the only observed slot, and dirtyFlags is touched only inside
 * synchronized(this).
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.AskViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.widget.CircleImageView;
import com.renvodor.wenshuo.widget.LineBreakLayoutAsk;
import com.renvodor.wenshuo.widget.ScrollableLayout;

/**
 * Binding for the ask tab. Dirty bits: 1 = items changed, 2 = view model replaced, 4 =
 * full rebind.
 */
public final class FragmentAskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LineBreakLayoutAsk lineBreakLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final ScrollableLayout scrollLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    /**
     * May be null, in which case executeBindings binds a null list, a null item binding and null
     * commands.
     */
    private AskViewModel viewModel;
    private long dirtyFlags;

    public FragmentAskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, slot 0, which holds the items list.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 9 is the total number of views in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.avatarImage = (CircleImageView)bindings[5];
        this.lineBreakLayout = (LineBreakLayoutAsk)bindings[8];
        this.contentLayout = (LinearLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout)bindings[1];
        this.footerLayout.setTag(null);
        this.recycler = (RecyclerView)bindings[3];
        this.recycler.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout)bindings[2];
        this.refreshLayout.setTag(null);
        this.scrollLayout = (ScrollableLayout)bindings[4];
        this.contentText = (TextView)bindings[7];
        this.titleText = (TextView)bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 by itself satisfies every mask in executeBindings (7, 6 and 4).
            this.dirtyFlags = 4L;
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
        // Any other id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (AskViewModel)variable;
            synchronized(this) {
                this.dirtyFlags |= 2L;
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
        switch(localFieldId) {
            case 0:
                return this.onItemsChanged(fieldId);
            default:
                return false;
        }
    }

    private boolean onItemsChanged(int fieldId) {
        // Only BR._all counts as a change. Returning true makes the base class schedule a rebind.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        BindingCommand viewModelOnRefresh = null;
        ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        synchronized(this) {
            // Copying and clearing the flags in one locked step lets a change made during the pass
            // queue another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BindingCommand viewModelClickCommand = null;
        AskViewModel viewModel = this.viewModel;
        // Example: items are replaced, so flags = 1. 1 & 7 reruns the read, the re-registration
        // and setAdapter. 1 & 6 is 0, so the commands and click handlers are not rebound.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelItems = viewModel.items;
            }

            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
            }

            // Registering the current list, or null, moves the slot-0 listener off any previous
            // list.
            this.updateRegistration(0, viewModelItems);
        }

        // The commands are reread only when the view model is replaced or a full rebind runs.
        if ((dirtyFlags & 6L) != 0L) {
            if (viewModel != null) {
                viewModelOnRefresh = viewModel.refreshCommand;
            }

            if (viewModel != null) {
                viewModelClickCommand = viewModel.contactCommand;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewAdapter.onClickCommand(this.footerLayout, viewModelClickCommand, false);
            // The pull-to-refresh command is passed as null, so only load-more gets a handler.
            com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, null, viewModelOnRefresh);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The linear layout manager is set only on a full rebind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }

        if ((dirtyFlags & 7L) != 0L) {
            // The list and item binding passed here are null when no view model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycler, viewModelItemBinding, viewModelItems, null, null, null);
        }

    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.sl_root, 4);
        viewIdMap.put(R.id.iv_header, 5);
        viewIdMap.put(R.id.tv_title_kefu, 6);
        viewIdMap.put(R.id.tv_content_kefu, 7);
        viewIdMap.put(R.id.lineBreakLayout, 8);
    }
}
