/*
 * Receives the WeChat authorization result from shareutil and, on success, passes the openid,
 * nickname, sex and head image URL to LoginViewModel.wechatLogin. Failure and cancel only write a
 * log line, so the user sees no message.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.utils.LogUtils;

final class ShareLoginListener extends me.shaohui.shareutil.login.LoginListener{
    private final ShareLoginAction action;
    ShareLoginListener(ShareLoginAction action){
        this.action = action;
    }

    @Override
    public void loginSuccess(me.shaohui.shareutil.login.LoginResult result) {
        int platform = result.getPlatform(); // 获取第三方平台
        String openid = result.getToken().getOpenid(); // 获取openid
        int sex = result.getUserInfo().getSex(); // 获取性别
        String name = result.getUserInfo().getNickname(); // 获取微信名称
        String headImgUrl = result.getUserInfo().getHeadImageUrl(); // 获取头像链接
        LogUtils.d("platform"+platform+"openid"+openid+"sex"+sex+"nickname"+name+"imageUrl"+headImgUrl);
        // Reaches the view model through the action's package-visible field.
        action.viewModel.wechatLogin(openid , name , sex , headImgUrl);
    }

    @Override
    public void loginFailure(Exception e) {
        LogUtils.i("登录失败");
    }

    @Override
    public void loginCancel() {
        LogUtils.i("登录取消");
    }
}
