/*
 * Maps a course-intro layout's fourteen views into public fields and binds no data to them. The
 * constructor has mapBindings put the root at index 0 and every other view at the index from the
 * id table, then tags the root and calls invalidateAll. A view model can be stored through
 * setVariable, but executeBindings never reads it, so a rebind pass changes no view and only
 * clears the pending flag.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.CourseDetailIntroViewModel;
import com.renvodor.wenshuo.widget.CircleImageView;
import com.renvodor.wenshuo.widget.SimpleRatingBar;

public final class FragmentCoursedetailIntroBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each entry maps a layout id to its slot in the array mapBindings returns; the highest
        // slot, 14, is why the constructor asks for 15 entries.
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_price, 2);
        viewsWithIds.put(R.id.tv_old, 3);
        viewsWithIds.put(R.id.star, 4);
        viewsWithIds.put(R.id.tv_grade, 5);
        viewsWithIds.put(R.id.tv_peo, 6);
        viewsWithIds.put(R.id.layout_content, 7);
        viewsWithIds.put(R.id.recycler_content, 8);
        viewsWithIds.put(R.id.tv_kcjs, 9);
        viewsWithIds.put(R.id.iv_header, 10);
        viewsWithIds.put(R.id.tv_name, 11);
        viewsWithIds.put(R.id.tv_flag, 12);
        viewsWithIds.put(R.id.tv_student_num, 13);
        viewsWithIds.put(R.id.recycler, 14);
    }
    @NonNull
    public final CircleImageView headerImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerView contentRecycler;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SimpleRatingBar starRating;
    @NonNull
    public final TextView flagText;
    @NonNull
    public final TextView gradeText;
    @NonNull
    public final TextView kcjsText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView peopleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView studentNumText;
    @NonNull
    public final TextView titleText;
    @Nullable
    private CourseDetailIntroViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, the only
     * bit this class uses.
     */
    private long dirtyFlags = -1L;

    public FragmentCoursedetailIntroBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observable slots, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds);
        this.headerImage = (CircleImageView) bindings[10];
        this.contentLayout = (LinearLayout) bindings[7];
        this.recycler = (RecyclerView) bindings[14];
        this.contentRecycler = (RecyclerView) bindings[8];
        this.scrollView = (NestedScrollView) bindings[0];
        // Only the root has its tag cleared; the other views are located through the id table.
        this.scrollView.setTag(null);
        this.starRating = (SimpleRatingBar) bindings[4];
        this.flagText = (TextView) bindings[12];
        this.gradeText = (TextView) bindings[5];
        this.kcjsText = (TextView) bindings[9];
        this.nameText = (TextView) bindings[11];
        this.oldPriceText = (TextView) bindings[3];
        this.peopleText = (TextView) bindings[6];
        this.priceText = (TextView) bindings[2];
        this.studentNumText = (TextView) bindings[13];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs 0x2, so hasPendingBindings reports true until the scheduled
                // executeBindings runs.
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
        // Only BR.viewModel is accepted, and the value is stored without marking a bit or
        // requesting a rebind; any other id returns false so the caller learns the variable is not
        // part of this layout.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.viewModel = (CourseDetailIntroViewModel) variable;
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
        synchronized(this) {
            // With nothing to bind, the pass only resets the flags under the same lock used by
            // invalidateAll and hasPendingBindings.
            dirtyFlags = 0;
        }
    }
}
