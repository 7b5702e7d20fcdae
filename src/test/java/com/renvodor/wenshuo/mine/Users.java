package com.renvodor.wenshuo.mine;

import static com.renvodor.wenshuo.AppTestBase.api;
import static com.renvodor.wenshuo.AppTestBase.body;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.entity.UserInfoEntity;

/**
 * What the mine and settings tests share besides AppTestBase's: a user WeChat-logged in through the
 * app's ApiService and kept as WechatLoginObserver keeps it, and the server's view of the logged-in user.
 */
public final class Users {
    private Users() {
    }

    /** Logs a WeChat account in and keeps the session as WechatLoginObserver does. */
    public static LoginEntity wechatUser(String openid) throws Exception {
        // The nickname is "微信" plus the openid, so each openid gives its own nickname.
        // blockingFirst waits for the server's answer.
        LoginEntity user = api().getWechatLogin(body("openid", openid, "nickname", "微信" + openid)).blockingFirst().getData();
        UserManager.saveUser(user);
        UserManager.setWeixin_login(true);
        return user;
    }

    /** The logged-in user's profile as the server has it. */
    public static UserInfoEntity profile() throws Exception {
        // Uses the session UserManager keeps, so it only works after a login.
        return api().getMemberInfo(body("uid", UserManager.getUId(), "sessKey", UserManager.getSessKey())).blockingFirst().getData();
    }
}
