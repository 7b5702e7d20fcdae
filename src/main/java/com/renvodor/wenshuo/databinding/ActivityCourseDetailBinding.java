/*
 * Connects the course detail layout to a CourseDetailViewModel. The constructor collects eleven
 * views, and each binding pass reads three click commands from the model and attaches them to the
 * collect, consult and learn texts. The only mutable state is the dirty-flag word, guarded by the
 * binding's monitor. setVariable and invalidateAll raise bits and request a rebind, and
 * executeBindings takes and clears them before reading the model. The other views are exposed as
 * fields so callers can drive them directly.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.viewmodel.CourseDetailViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;
import com.renvodor.wenshuo.widget.ScrollableLayout;

/**
 * Binding for the course detail screen. The bottom bar's collect, consult and learn buttons run the
 * view model's commands. Dirty bits: 1 = view model replaced, 2 = full rebind. No fields are
 * observed.
 */
public final class ActivityCourseDetailBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other bindings, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below. Each id maps to its slot in the bindings array, and
     * those slots must match the casts in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 4);
        sViewsWithIds.put(R.id.layout_hidden, 5);
        sViewsWithIds.put(R.id.scroll_layout, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.layout_learn, 8);
        sViewsWithIds.put(R.id.vp, 9);
        sViewsWithIds.put(R.id.tab, 10);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView collectText;
    @NonNull
    private final TextView askText;
    @NonNull
    public final TextView learnText;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final View hiddenLayout;
    @NonNull
    public final ScrollableLayout contentLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final View learnLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Stays null until setVariable supplies a model. A pass without a model hands null commands to
     * all three buttons.
     */
    @Nullable
    private CourseDetailViewModel viewModel;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityCourseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Eleven slots: 0 to 3 are tagged in the layout, 4 to 10 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the tagged views have their binding tag cleared. The id-mapped views below are left
        // as they are.
        this.rootLayout.setTag(null);
        this.collectText = (TextView) bindings[1];
        this.collectText.setTag(null);
        this.askText = (TextView) bindings[2];
        this.askText.setTag(null);
        this.learnText = (TextView) bindings[3];
        this.learnText.setTag(null);
        this.toolbar = (MyToolbar) bindings[4];
        this.hiddenLayout = (View) bindings[5];
        this.contentLayout = (ScrollableLayout) bindings[6];
        this.coverImage = (ImageView) bindings[7];
        this.learnLayout = (View) bindings[8];
        this.viewPager = (ViewPager) bindings[9];
        this.tabLayout = (TabLayout) bindings[10];
        setRootTag(root);
        // Requests the first pass, which wires the buttons with the model's commands, or with
        // nulls if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x2 alone already passes the 0x3 mask, so any earlier bits
            // would add nothing.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a flag set on another thread is seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and
        // an object of the wrong type fails the cast with ClassCastException.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (CourseDetailViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Tells listeners on this binding that its viewModel property changed, then requests a
            // rebind so the new commands reach the buttons.
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits set by setVariable while this pass runs
        // are kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand viewModelCollectCommand = null;
        BindingCommand viewModelOrderCommand = null;
        BindingCommand viewModelCheckCommand = null;
        CourseDetailViewModel viewModel = this.viewModel;

        // Example: after setVariable the copy is 0x1, and after invalidateAll it is 0x2. Both pass
        // the 0x3 mask, so either case rereads all three commands.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelCollectCommand = viewModel.collectCommand;
                viewModelOrderCommand = viewModel.orderCommand;
                viewModelCheckCommand = viewModel.checkCommand;
            }
        }
        // Runs whenever the reads above ran, even with a null model, in which case each button is
        // given null.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.collectText, viewModelCollectCommand, false);
            // The consult text is bound to orderCommand.
            ViewAdapter.onClickCommand(this.askText, viewModelOrderCommand, false);
            // The learn button is the text inside learnLayout: the activity disables learnLayout
            // for a course not yet bought, and the text stays clickable to join or buy it.
            ViewAdapter.onClickCommand(this.learnText, viewModelCheckCommand, false);
        }
    }
}
