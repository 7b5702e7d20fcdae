/*
 * Binds the question bank screen, where only the course selector row gets a click command from
 * QuestionsViewModel. The other fifteen views are collected by id and handed out as public fields
 * for other code to fill. Bit 0x1 is set when the view model is replaced and bit 0x2 on a full
 * rebind, and executeBindings does its single piece of work when either is set. Nothing is
 * observed, so changes inside the view model never trigger a rebind on their own.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.viewmodel.QuestionsViewModel;

/**
 * Binding for the question bank tab: bit 0x1 is the view model, 0x2 a full rebind; no observed
 * fields. Only the course selector is bound (showCoursePopupCommand); the statistics views are
 * filled by the view model itself.
 */
public final class QuestionsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout courseSelectLayout;
    @NonNull
    public final TextView courseTitleText;
    @NonNull
    public final LinearLayout loadingContainer;
    @NonNull
    public final TextView correctRateText;
    @NonNull
    public final LinearLayout answerLayout;
    @NonNull
    public final TextView answerTotalText;
    @NonNull
    public final LinearLayout mistakeLayout;
    @NonNull
    public final TextView mistakeNumText;
    @NonNull
    public final LinearLayout moduleExamLayout;
    @NonNull
    public final TextView moduleExamNumText;
    @NonNull
    public final LinearLayout analogLayout;
    @NonNull
    public final TextView analogNumText;
    @NonNull
    public final LinearLayout linianLayout;
    @NonNull
    public final TextView linianNumText;
    @NonNull
    public final LinearLayout yatimijuanLayout;
    @NonNull
    public final TextView yatimijuanNumText;
    private QuestionsViewModel mViewModel;
    /**
     * Starts at all bits set; the constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public QuestionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 and 1 are tagged in the layout, slots 2 to 16 are mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        // Only the two tagged views (slots 0 and 1) have their binding tags cleared; views from
        // the id map keep theirs.
        mboundView0.setTag(null);
        courseSelectLayout = (LinearLayout) bindings[1];
        courseSelectLayout.setTag(null);
        courseTitleText = (TextView) bindings[2];
        // From here on the slots come from sViewsWithIds below; the position of each cast must
        // match its entry there.
        loadingContainer = (LinearLayout) bindings[3];
        correctRateText = (TextView) bindings[4];
        answerLayout = (LinearLayout) bindings[5];
        answerTotalText = (TextView) bindings[6];
        mistakeLayout = (LinearLayout) bindings[7];
        mistakeNumText = (TextView) bindings[8];
        moduleExamLayout = (LinearLayout) bindings[9];
        moduleExamNumText = (TextView) bindings[10];
        analogLayout = (LinearLayout) bindings[11];
        analogNumText = (TextView) bindings[12];
        linianLayout = (LinearLayout) bindings[13];
        linianNumText = (TextView) bindings[14];
        yatimijuanLayout = (LinearLayout) bindings[15];
        yatimijuanNumText = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false and leaves the flags as they
        // were.
        if (com.renvodor.wenshuo.BR.viewModel == variableId) {
            this.mViewModel = (QuestionsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.viewModel);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no local field id can ever reach this method.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setVariable racing with
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionsViewModel viewModel = mViewModel;
        BindingCommand viewModelShowCoursePopupCommand = null;

        // Either bit triggers the same work. Example: after setVariable the flags are 0x1, and 0x1
        // & 0x3 is 1, so the command is read and rebound. With a null model it is bound as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.showCoursePopupCommand
                viewModelShowCoursePopupCommand = viewModel.showCoursePopupCommand;
            }
            // The click is attached to courseSelectLayout, the whole selector row, not to
            // courseTitleText inside it.
            ViewAdapter.onClickCommand(this.courseSelectLayout, viewModelShowCoursePopupCommand, false);
        }
    }

    static {
        // The slots run from 2 to 16 without gaps and must match the casts in the constructor.
        // Adding a view needs a new slot here, a larger count in mapBindings and a new cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_title, 2);
        sViewsWithIds.put(R.id.loading_container, 3);
        sViewsWithIds.put(R.id.tv_correct_rate, 4);
        sViewsWithIds.put(R.id.layout_answer, 5);
        sViewsWithIds.put(R.id.tv_answer_total, 6);
        sViewsWithIds.put(R.id.layout_mistake, 7);
        sViewsWithIds.put(R.id.tv_mistake_num, 8);
        sViewsWithIds.put(R.id.layout_module_exam, 9);
        sViewsWithIds.put(R.id.tv_module_exam_num, 10);
        sViewsWithIds.put(R.id.layout_analog, 11);
        sViewsWithIds.put(R.id.tv_analog_num, 12);
        sViewsWithIds.put(R.id.layout_linian, 13);
        sViewsWithIds.put(R.id.tv_linian_num, 14);
        sViewsWithIds.put(R.id.layout_yatimijuan, 15);
        sViewsWithIds.put(R.id.tv_yatimijuan_num, 16);
    }
}
