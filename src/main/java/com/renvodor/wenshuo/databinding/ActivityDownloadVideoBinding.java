/*
 * Binds a download video screen's list to a DownloadVideoPlayerViewModel. The model's item binding
 * and observable items list are pushed into the RecyclerView. dirtyFlags holds 0x1 for a change in
 * the watched list, 0x2 for a new model and 0x4 for a full rebind. setVariable and the list
 * listener only set bits and request a rebind; executeBindings later reads and clears the bits, so
 * several changes made before it runs are handled in one pass. The player, back button, title
 * layout and title text are exposed as fields and get no bound values.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.DownloadVideoPlayerViewModel;

public final class ActivityDownloadVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by a binding tag, and each number is the view's
        // slot in the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    // views
    @NonNull
    public final TextView backButton;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final IjkVideoView videoView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    private DownloadVideoPlayerViewModel viewModel;
    // dirty flag
    private long dirtyFlags = -1;

    public ActivityDownloadVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-field slot, which executeBindings uses for
        // viewModel.items as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (TextView) bindings[3];
        this.titleLayout = (RelativeLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only views that carried a binding marker have their tag cleared; the views found by id
        // keep their tags.
        this.rootLayout.setTag(null);
        this.videoView = (IjkVideoView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.titleText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x4 alone already makes every block in executeBindings
            // run.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            this.viewModel = (DownloadVideoPlayerViewModel) variable;
            synchronized (this) {
                // Marks the model as replaced. executeBindings then rereads itemBinding and items
                // from it.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            // An unknown variable id is refused, and no flag is touched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(int fieldId) {
        // Only the all-properties id sets the list bit; any other field id reports no change.
        if (fieldId == com.renvodor.wenshuo.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        DownloadVideoPlayerViewModel viewModel = this.viewModel;

        // Example: after setVariable the flags are 0x2. Since 0x2 & 0x7 is nonzero, the fields are
        // reread, but 0x2 & 0x4 is zero, so the layout manager is left alone.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            // With a null model this passes null, which drops the listener on any earlier list. A
            // non-null list is watched so that its changes reach onFieldChange as slot 0.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when 0x4 is set by invalidateAll, as in the constructor.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model arrives here with both the item binding and the list null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
