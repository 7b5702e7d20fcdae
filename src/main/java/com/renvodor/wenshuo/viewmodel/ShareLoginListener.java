package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.utils.LogUtils;

final class ShareLoginListener extends me.shaohui.shareutil.a.a_2{
    private final ShareLoginAction action;
    ShareLoginListener(ShareLoginAction action){
        this.action = action;
    }

    @Override
    public void a(me.shaohui.shareutil.a.b_2 redirectEntity) {
        int platform = redirectEntity.a(); // 获取第三方平台
        String openid = redirectEntity.b().b(); // 获取openid
        int sex = redirectEntity.c().b(); // 获取性别
        String name = redirectEntity.c().a(); // 获取微信名称
        String headImgUrl = redirectEntity.c().c(); // 获取头像链接
        LogUtils.d("platform"+platform+"openid"+openid+"sex"+sex+"nickname"+name+"imageUrl"+headImgUrl);
        action.viewModel.wechatLogin(openid , name , sex , headImgUrl);
    }

    @Override
    public void a(Exception e) {
        LogUtils.i("登录失败");
    }

    @Override
    public void a() {
        LogUtils.i("登录取消");
    }
}
