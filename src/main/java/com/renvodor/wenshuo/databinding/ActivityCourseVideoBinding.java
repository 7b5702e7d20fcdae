/*
 * Binds the course video screen's lesson list to a CourseVideoViewModel. The player, back button,
 * title and lesson count are left as plain view fields. Each binding pass reads videoItems and
 * itemBinding from the model, keeps observed slot 0 on the current videoItems list, and sets the
 * RecyclerView adapter. A full invalidation also installs a linear layout manager. Every read and
 * write of the dirty bits goes through the binding's monitor.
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
import com.renvodor.wenshuo.viewmodel.CourseVideoViewModel;

/**
 * Binding for the online course video screen: the player, the course title and lesson count, and
 * the lesson list below. Only the list is bound, from the view model's videoItems and item binding.
 */
public final class ActivityCourseVideoBinding extends ViewDataBinding {
    /**
     * Null, because the layout includes no other bindings. It is assigned in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The four id-mapped views fill slots 2 to 5. The root and the RecyclerView take the
        // tagged slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_period, 5);
    }

    // views
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView periodText;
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
    private CourseVideoViewModel viewModel;
    // dirty flag
    private long dirtyFlags = -1;

    public ActivityCourseVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: slot 0, the model's videoItems list.
        super(bindingComponent, root, 1);
        // Six slots: the four ids above plus the tagged root and list.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backText = (TextView) bindings[3];
        this.periodText = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoView = (IjkVideoView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        // Binding tags are cleared only on the root and the RecyclerView, the two views found by
        // tag.
        this.recyclerView.setTag(null);
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        // Requests the first pass with bit 0x4, so the list gets its layout manager and adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes the 0x7 tests and is the only bit that sets the layout manager.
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
        // Only the viewModel id is accepted. Any other id returns false and changes nothing.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (CourseVideoViewModel) variable;
            synchronized (this) {
                // Bit 0x2 rereads the model's list and item binding but keeps the current layout
                // manager.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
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
                // Slot 0 is the only registered slot. Other local ids return false.
                return onChangeViewModelVideoItems(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVideoItems(int fieldId) {
        // Only whole-object notifications count. Returning true makes the base class request a
        // rebind that sees bit 0x1.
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
            // Copying and clearing under the lock keeps flags raised during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableList viewModelVideoItems = null;
        CourseVideoViewModel viewModel = this.viewModel;

        // Example: a list notification leaves 0x1. It passes this test and the adapter test but
        // not 0x4, so the adapter is reset without touching the layout manager.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.videoItems
                viewModelVideoItems = viewModel.videoItems;
            }
            // Keeps the observer on the list the current model holds. With no model, it is given
            // null.
            updateRegistration(0, viewModelVideoItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, the item binding and list both reach this call as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelVideoItems, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.videoItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
