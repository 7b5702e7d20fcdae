/*
 * Wires an IndexViewModel's search and refresh commands to a search image and a
 * TwinklingRefreshLayout. Both commands are plain fields read on each pass. setVariable and
 * invalidateAll are the only callers that set a bit, and either one reattaches both commands. The
 * recycler view is only mapped by id and exposed; executeBindings never touches it.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.IndexViewModel;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;

/**
 * Binds an IndexViewModel to a search button and a refresh layout. It has no observable fields, so
 * only 0x1 (view model) and 0x2 (full rebind) exist.
 */
public final class RefreshListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The recycler is the only id-mapped view, at slot 3, so mapBindings is asked for 4
        // entries; slots 0 to 2 are the root, the image and the refresh layout.
        viewsWithIds.put(R.id.recycler, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView searchImage;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @Nullable
    private IndexViewModel viewModel;
    // 0x1: viewModel, 0x2: full rebind
    private long dirtyFlags = -1L;

    public RefreshListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchImage = (ImageView) bindings[1];
        this.searchImage.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.refreshLayout = (TwinklingRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit; the single mask 0x3 in executeBindings covers it as well as
                // the view-model bit 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (IndexViewModel) variable;
            synchronized(this) {
                // Marks 0x1 and requests a pass, so both commands are reattached from the new view
                // model.
                dirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are taken and cleared in one locked step, so a setVariable during the pass is
            // kept for the next one.
            this.dirtyFlags = 0;
        }
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelReloadCommand = null;
        IndexViewModel viewModel = this.viewModel;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelSearchCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null and are still passed on, so the
                // image and the layout receive null commands.
                if (viewModel != null) {
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                    // read viewModel.refreshCommand
                    viewModelReloadCommand = viewModel.refreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The click command goes through the imported ViewAdapter, while the refresh
                // layout uses a separate twinklingrefreshlayout ViewAdapter of the same simple
                // name, which is why the next call is fully qualified.
                ViewAdapter.onClickCommand(this.searchImage, viewModelSearchCommand, false);
                // Passes refreshCommand as the refresh command and null as the load-more command.
                com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelReloadCommand, null);
        }
    }
}
