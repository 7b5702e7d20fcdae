/*
 * Applies the member info reply to ProfileViewModel: it stores the entity in userInfo and writes
 * each field into the ProfileBinding views, and on failure shows the error message as a toast.
 * onNext defers to BaseSubscriber, unlike UpdateNoticeSubscriber, which handles its reply itself.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.UserInfoEntity;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.http.BaseSubscriber;
import com.renvodor.wenshuo.http.ExceptionHandle;
import com.renvodor.wenshuo.utils.ToastUtils;

final class UserInfoSubscriber extends BaseSubscriber {
    final ProfileViewModel viewModel;
    UserInfoSubscriber(ProfileViewModel viewModel, Context context) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected final void onResult(Object data) {
        UserInfoEntity entity = (UserInfoEntity)data;
        // A null entity leaves userInfo and every view as they were.
        if (entity != null) {
            this.viewModel.userInfo.set(entity);
            this.viewModel.binding.nickText.setText(this.viewModel.userInfo.get().getNickname());
            // phone_valid 1 picks the bound icon and label. Any other value, for example 0, picks
            // the other icon and clears the label so an earlier label does not remain.
            if(this.viewModel.userInfo.get().getPhone_valid() == 1){
                this.viewModel.binding.phoneValidImage.setImageResource(R.mipmap.my_is_phone);
                this.viewModel.binding.isBindText.setText("已绑定");
            }else {
                this.viewModel.binding.phoneValidImage.setImageResource(R.mipmap.my_no_phone);
                this.viewModel.binding.isBindText.setText("");
            }
            // A null or empty face address falls back to the default header image instead of
            // calling Glide.
            if (!TextUtils.isEmpty(this.viewModel.userInfo.get().getFace())) {
                Glide.with(this.viewModel.context).load(this.viewModel.userInfo.get().getFace()).into(this.viewModel.binding.avatarImage);
            } else {
                this.viewModel.binding.avatarImage.setImageResource(R.mipmap.wd_header);
            }
            // This label follows how UserManager says the user logged in, not a field of the
            // entity.
            if(UserManager.getWeixin_login()){
                this.viewModel.binding.loginTypeText.setText("使用微信登录");
            }else {
                this.viewModel.binding.loginTypeText.setText("使用手机号登录");
            }
        }
    }

    @Override
    protected final void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.showLong(responeThrowable.message);
    }

    @Override
    public final void onNext(BaseResponse response) {
        super.onNext(response);
    }
}
