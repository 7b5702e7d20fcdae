/*
 * Fills a message list row from its item view model. A click on the row runs the reply command, a
 * plain int shows or hides a status block, and four text views show the reply text and the
 * message's update time, title and content. Reads go two levels deep, first the model's own fields
 * and then the nested message entity. Each step is null-guarded, so a missing model or message
 * leaves the affected values null or 0. setVariable raises 0x1 and invalidateAll sets 0x2;
 * executeBindings treats both alike under mask 0x3 and rewrites every view.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvodor.wenshuo.viewmodel.MessageListItemViewModel;

@SuppressWarnings("unchecked")
public final class MessageListItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView tvSource;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.LinearLayout llStatus;
    @NonNull
    private final android.widget.TextView tvContent;
    @NonNull
    private final android.widget.LinearLayout llItem;
    @NonNull
    private final android.widget.TextView tvTime;
    // variables
    @Nullable
    private MessageListItemViewModel viewModel;

    public MessageListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: no field inside the model is watched, so later changes to it
        // appear only after setVariable or invalidateAll.
        super(bindingComponent, root, 0);
        // Six slots, one per tagged view, with slot 0 the row layout; sViewsWithIds is null
        // because no view is mapped by id only.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvSource = (android.widget.TextView) bindings[5];
        this.tvSource.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.llStatus = (android.widget.LinearLayout) bindings[4];
        this.llStatus.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        this.llItem = (android.widget.LinearLayout) bindings[0];
        this.llItem.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1; 0x2 alone still satisfies the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.renvodor.wenshuo.BR.item == variableId) {
            this.viewModel = (MessageListItemViewModel) variable;
            synchronized(this) {
                // 0x1 marks a new view model; requestRebind below defers the view writes to
                // executeBindings instead of doing them here.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(com.renvodor.wenshuo.BR.item);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so every notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a bit raised during the view
            // writes starts a fresh pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelReplyCommand = null;
        // Stays 0 when the model is null; 0 equals View.VISIBLE, so the status block then shows.
        int viewModelReplyVisibility = 0;
        android.text.SpannableStringBuilder viewModelReplyText = null;
        java.lang.String viewModelMessageUpdatedAt = null;
        com.renvodor.wenshuo.entity.MessageListEntity.DataBean viewModelMessage = null;
        com.renvodor.wenshuo.viewmodel.MessageListItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelMessageTitle = null;
        java.lang.String viewModelMessageContent = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.replyCommand
                    viewModelReplyCommand = viewModel.replyCommand;
                    // read viewModel.replyText
                    viewModelReplyText = viewModel.replyText;
                    // read viewModel.replyVisibility
                    viewModelReplyVisibility = viewModel.replyVisibility;
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }


                // The message fields are read only when the model exists and holds a message;
                // otherwise the three strings stay null.
                if (viewModelMessage != null) {
                    // read viewModel.message.getUpdated_at()
                    viewModelMessageUpdatedAt = viewModelMessage.getUpdated_at();
                    // read viewModel.message.getContent()
                    viewModelMessageContent = viewModelMessage.getContent();
                    // read viewModel.message.getTitle()
                    viewModelMessageTitle = viewModelMessage.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llItem, viewModelReplyCommand, false);
            // replyText is a SpannableStringBuilder, so any spans it carries reach the TextView
            // with its text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, viewModelReplyText);
            // The int is passed straight through, so the model must hold View.VISIBLE, INVISIBLE
            // or GONE.
            this.llStatus.setVisibility(viewModelReplyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelMessageUpdatedAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelMessageTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelMessageContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
