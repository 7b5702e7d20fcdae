/*
 * Maps a profile layout into fields and attaches click commands from the view model to twelve
 * views. There is no observable slot, so setVariable and invalidateAll are the only triggers.
 * Either one leads executeBindings to read eleven command fields and attach all of them in one
 * pass. The header texts, the phone-valid image and two layouts are only mapped by id;
 * executeBindings never writes to them.
 */
package com.renvodor.wenshuo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.viewmodel.ProfileViewModel;
import com.renvodor.wenshuo.binding.viewadapter.view.ViewAdapter;
import com.renvodor.wenshuo.widget.CircleImageView;

/**
 * Binds a ProfileViewModel's click commands to the avatar, settings image and eleven rows. The
 * commands are plain fields, so only 0x1 (view model) and 0x2 (full rebind) exist.
 */
public final class ProfileBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 13 to 18, above the root and the twelve command views at 0 to 12, so
        // the constructor asks mapBindings for 19 entries.
        viewsWithIds.put(R.id.layout_header, 13);
        viewsWithIds.put(R.id.tv_nick, 14);
        viewsWithIds.put(R.id.tv_login_type, 15);
        viewsWithIds.put(R.id.iv_phone_valid, 16);
        viewsWithIds.put(R.id.tv_is_bind, 17);
        viewsWithIds.put(R.id.layout_tell, 18);
    }
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView phoneValidImage;
    @NonNull
    public final ImageView settingImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout tellLayout;
    @NonNull
    private final RelativeLayout nickRow;
    @NonNull
    private final RelativeLayout bindRow;
    @NonNull
    private final RelativeLayout passwordRow;
    @NonNull
    private final ImageView messageImage;
    @NonNull
    private final RelativeLayout studyRecordRow;
    @NonNull
    private final RelativeLayout questionHistoryRow;
    @NonNull
    private final RelativeLayout helpRow;
    @NonNull
    private final RelativeLayout myMessageRow;
    @NonNull
    private final RelativeLayout myCollectRow;
    @NonNull
    private final RelativeLayout myOrderRow;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView isBindText;
    @NonNull
    public final TextView loginTypeText;
    @NonNull
    public final TextView nickText;
    @Nullable
    private ProfileViewModel viewModel;
    // 0x1: viewModel, 0x2: full rebind
    private long dirtyFlags = -1L;

    public ProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: the commands are read once per pass and never watched, so replacing
        // a command field on a live view model takes effect only after setVariable or
        // invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds);
        this.avatarImage = (CircleImageView) bindings[1];
        // Only slots 0 to 12 have their tags cleared; the id-mapped views at 13 to 18 keep theirs.
        this.avatarImage.setTag(null);
        this.phoneValidImage = (ImageView) bindings[16];
        this.settingImage = (ImageView) bindings[2];
        this.settingImage.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[13];
        this.tellLayout = (RelativeLayout) bindings[18];
        this.nickRow = (RelativeLayout) bindings[10];
        this.nickRow.setTag(null);
        this.bindRow = (RelativeLayout) bindings[11];
        this.bindRow.setTag(null);
        this.passwordRow = (RelativeLayout) bindings[12];
        this.passwordRow.setTag(null);
        this.messageImage = (ImageView) bindings[3];
        this.messageImage.setTag(null);
        this.studyRecordRow = (RelativeLayout) bindings[4];
        this.studyRecordRow.setTag(null);
        this.questionHistoryRow = (RelativeLayout) bindings[5];
        this.questionHistoryRow.setTag(null);
        this.helpRow = (RelativeLayout) bindings[6];
        this.helpRow.setTag(null);
        this.myMessageRow = (RelativeLayout) bindings[7];
        this.myMessageRow.setTag(null);
        this.myCollectRow = (RelativeLayout) bindings[8];
        this.myCollectRow.setTag(null);
        this.myOrderRow = (RelativeLayout) bindings[9];
        this.myOrderRow.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.isBindText = (TextView) bindings[17];
        this.loginTypeText = (TextView) bindings[15];
        this.nickText = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone rebinds everything because the only mask in executeBindings, 0x3,
                // includes it.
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
            this.viewModel = (ProfileViewModel) variable;
            synchronized(this) {
                // Marks 0x1, which 0x3 also covers, so a new view model reattaches all twelve
                // click handlers on the next pass.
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
        // With no slot ever registered there is nothing to route, so it reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setVariable arriving mid-pass marks
            // a fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelMyCollectCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelMessageCenterCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelMyMessageCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelOpenInfoCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelHelpCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelBindPhoneCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelMyOrderCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelDownloadCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelSettingCommand = null;
        ProfileViewModel viewModel = this.viewModel;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelQuestionHistoryCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelChangePwdCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null all eleven commands stay null, and each view below is
                // still given a null command.
                if (viewModel != null) {
                    // read viewModel.openInfoCommand
                    viewModelOpenInfoCommand = viewModel.openInfoCommand;
                    // read viewModel.myMessageCommand
                    viewModelMyMessageCommand = viewModel.myMessageCommand;
                    // read viewModel.messageCenterCommand
                    viewModelMessageCenterCommand = viewModel.messageCenterCommand;
                    // read viewModel.settingCommand
                    viewModelSettingCommand = viewModel.settingCommand;
                    // read viewModel.bindPhoneCommand
                    viewModelBindPhoneCommand = viewModel.bindPhoneCommand;
                    // read viewModel.downloadCommand
                    viewModelDownloadCommand = viewModel.downloadCommand;
                    // read viewModel.helpCommand
                    viewModelHelpCommand = viewModel.helpCommand;
                    // read viewModel.questionHistoryCommand
                    viewModelQuestionHistoryCommand = viewModel.questionHistoryCommand;
                    // read viewModel.myOrderCommand
                    viewModelMyOrderCommand = viewModel.myOrderCommand;
                    // read viewModel.myCollectCommand
                    viewModelMyCollectCommand = viewModel.myCollectCommand;
                    // read viewModel.changePwdCommand
                    viewModelChangePwdCommand = viewModel.changePwdCommand;
                }
        }
        // Rows are named by their labels; the study record row opens download management through
        // downloadCommand.
        if ((dirtyFlags & 0x3L) != 0) {

                // The avatar and the nick row share openInfoCommand, so a tap on either runs the
                // same command; that is why eleven commands cover twelve views.
                ViewAdapter.onClickCommand(this.avatarImage, viewModelOpenInfoCommand, false);
                // The settings and message images receive commands the same way as the rows, so
                // once a pass runs no command view is left without an attached command.
                ViewAdapter.onClickCommand(this.settingImage, viewModelSettingCommand, false);
                ViewAdapter.onClickCommand(this.nickRow, viewModelOpenInfoCommand, false);
                ViewAdapter.onClickCommand(this.bindRow, viewModelBindPhoneCommand, false);
                ViewAdapter.onClickCommand(this.passwordRow, viewModelChangePwdCommand, false);
                ViewAdapter.onClickCommand(this.messageImage, viewModelMessageCenterCommand, false);
                ViewAdapter.onClickCommand(this.studyRecordRow, viewModelDownloadCommand, false);
                ViewAdapter.onClickCommand(this.questionHistoryRow, viewModelQuestionHistoryCommand, false);
                ViewAdapter.onClickCommand(this.helpRow, viewModelHelpCommand, false);
                ViewAdapter.onClickCommand(this.myMessageRow, viewModelMyMessageCommand, false);
                ViewAdapter.onClickCommand(this.myCollectRow, viewModelMyCollectCommand, false);
                ViewAdapter.onClickCommand(this.myOrderRow, viewModelMyOrderCommand, false);
        }
    }
}
