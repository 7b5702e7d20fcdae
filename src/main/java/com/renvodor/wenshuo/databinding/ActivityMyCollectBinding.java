/*
 * Binds a collected-courses screen to a CollectCourseListViewModel. The model's item binding and
 * observable collectCourses list feed the RecyclerView, and its refreshCommand is attached to the
 * TwinklingRefreshLayout. dirtyFlags holds 0x1 for a change in the watched list, 0x2 for a new
 * model and 0x4 for a full rebind. setVariable and the list listener only set bits and request a
 * rebind; executeBindings then applies each block whose mask overlaps the bits. The toolbar is
 * found by id and gets no bound value.
 */
package com.renvodor.wenshuo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvodor.wenshuo.R;

public final class ActivityMyCollectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // 3 is the toolbar's slot in the array that mapBindings returns.
        sViewsWithIds.put(R.id.my_toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.renvodor.wenshuo.widget.MyToolbar toolbar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    // variables
    @Nullable
    private com.renvodor.wenshuo.viewmodel.CollectCourseListViewModel viewModel;
    // dirty flag
    private  long dirtyFlags = -1;

    public ActivityMyCollectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: the root at 0, the refresh layout at 1, the list at 2 and the toolbar at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.renvodor.wenshuo.widget.MyToolbar) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, since 0x4 already makes every block of executeBindings run.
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
            this.viewModel = (com.renvodor.wenshuo.viewmodel.CollectCourseListViewModel) variable;
            synchronized(this) {
                // Marks the model as replaced. notifyPropertyChanged then informs observers of
                // this binding, and requestRebind schedules executeBindings.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        }
        else {
            // Unknown variable ids return false and leave the flags untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is viewModel.collectCourses. Other ids report no change.
                return onChangeViewModelCollectCourses(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollectCourses(int fieldId) {
        // Only the all-properties id sets the list bit; other ids report no change.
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
            // The snapshot and clear happen under the lock, so a change made during binding sets
            // bits for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableList viewModelCollectCourses = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelRefreshCommand = null;
        com.renvodor.wenshuo.viewmodel.CollectCourseListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.collectCourses
                    viewModelCollectCourses = viewModel.collectCourses;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
                // Registers the current list in slot 0, or, with null, drops the listener on an
                // earlier list. A null model leaves all three reads null.
                updateRegistration(0, viewModelCollectCourses);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The linear layout manager is set only when invalidateAll has set 0x4, not on list
            // changes or a new model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelCollectCourses, null, null, null);
        }
        // 0x6 leaves out the list bit. For flags of 0x1 alone, 0x1 & 0x6 is 0, so a change in
        // collectCourses rebinds the adapter but does not reattach the refresh command.
        if ((dirtyFlags & 0x6L) != 0) {

            // The third argument is null here, where RefreshToolbarListBinding passes a load-more
            // command.
            com.renvodor.wenshuo.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.collectCourses
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
