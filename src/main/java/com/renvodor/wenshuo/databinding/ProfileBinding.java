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
 * Binds a ProfileViewModel's click commands to the avatar, back image and eleven rows. The
 * commands are plain fields, so only 0x1 (view model) and 0x2 (full rebind) exist.
 */
public final class ProfileBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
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
    public final ImageView backImage;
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
    private final ImageView logoutImage;
    @NonNull
    private final RelativeLayout wechatRow;
    @NonNull
    private final RelativeLayout qqRow;
    @NonNull
    private final RelativeLayout weiboRow;
    @NonNull
    private final RelativeLayout addressRow;
    @NonNull
    private final RelativeLayout feedbackRow;
    @NonNull
    private final RelativeLayout aboutRow;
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
        // Zero observable slots, so changes inside the view model do not reach this binding until
        // setVariable or invalidateAll runs again.
        super(bindingComponent, root, 0);
        // Nineteen slots, indexes 0 to 18, each cast in the constructor below to the type its view
        // has in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.phoneValidImage = (ImageView) bindings[16];
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[13];
        this.tellLayout = (RelativeLayout) bindings[18];
        this.nickRow = (RelativeLayout) bindings[10];
        this.nickRow.setTag(null);
        this.bindRow = (RelativeLayout) bindings[11];
        this.bindRow.setTag(null);
        this.passwordRow = (RelativeLayout) bindings[12];
        this.passwordRow.setTag(null);
        this.logoutImage = (ImageView) bindings[3];
        this.logoutImage.setTag(null);
        this.wechatRow = (RelativeLayout) bindings[4];
        this.wechatRow.setTag(null);
        this.qqRow = (RelativeLayout) bindings[5];
        this.qqRow.setTag(null);
        this.weiboRow = (RelativeLayout) bindings[6];
        this.weiboRow.setTag(null);
        this.addressRow = (RelativeLayout) bindings[7];
        this.addressRow.setTag(null);
        this.feedbackRow = (RelativeLayout) bindings[8];
        this.feedbackRow.setTag(null);
        this.aboutRow = (RelativeLayout) bindings[9];
        this.aboutRow.setTag(null);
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
        if (2 == variableId) {
            this.viewModel = (ProfileViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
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
            this.dirtyFlags = 0;
        }
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelShareCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelMessageCenterCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelFeedbackCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelAboutCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelUpdatePhoneCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelClearCacheCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelDownloadCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelSettingCommand1 = null;
        ProfileViewModel viewModel = this.viewModel;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelUpdateNickCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelQuestionHistoryCommand = null;
        com.renvodor.wenshuo.binding.command.BindingCommand viewModelChangePwdCommand = null;

        // With a null view model every command stays null and is passed on as null to each view
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.openInfoCommand
                    viewModelCommand = viewModel.openInfoCommand;
                    // read viewModel.myMessageCommand
                    viewModelFeedbackCommand = viewModel.myMessageCommand;
                    // read viewModel.openInfoCommand
                    viewModelUpdateNickCommand = viewModel.openInfoCommand;
                    // read viewModel.messageCenterCommand
                    viewModelMessageCenterCommand = viewModel.messageCenterCommand;
                    // read viewModel.settingCommand
                    viewModelSettingCommand1 = viewModel.settingCommand;
                    // read viewModel.bindPhoneCommand
                    viewModelUpdatePhoneCommand = viewModel.bindPhoneCommand;
                    // read viewModel.downloadCommand
                    viewModelDownloadCommand = viewModel.downloadCommand;
                    // read viewModel.helpCommand
                    viewModelAboutCommand = viewModel.helpCommand;
                    // read viewModel.questionHistoryCommand
                    viewModelQuestionHistoryCommand = viewModel.questionHistoryCommand;
                    // read viewModel.myOrderCommand
                    viewModelClearCacheCommand = viewModel.myOrderCommand;
                    // read viewModel.myCollectCommand
                    viewModelShareCommand = viewModel.myCollectCommand;
                    // read viewModel.changePwdCommand
                    viewModelChangePwdCommand = viewModel.changePwdCommand;
                }
        }
        // Commands are given in this fixed pairing. The field names do not match the commands they
        // receive, for example wechatRow gets downloadCommand, so any change must follow the code
        // and not the names.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewAdapter.onClickCommand((android.view.View) this.avatarImage, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.widget.ImageView) this.backImage, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelSettingCommand1, (boolean) false);
                ViewAdapter.onClickCommand((android.view.View) this.nickRow, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelUpdateNickCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.view.View) this.bindRow, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelUpdatePhoneCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.view.View) this.passwordRow, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelChangePwdCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.widget.ImageView) this.logoutImage, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelMessageCenterCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.view.View) this.wechatRow, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelDownloadCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.view.View) this.qqRow, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelQuestionHistoryCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.view.View) this.weiboRow, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelAboutCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.view.View) this.addressRow, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelFeedbackCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.view.View) this.feedbackRow, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelShareCommand, (boolean) false);
                ViewAdapter.onClickCommand((android.view.View) this.aboutRow, (com.renvodor.wenshuo.binding.command.BindingCommand) viewModelClearCacheCommand, (boolean) false);
        }
    }
}
