package com.renvodor.wenshuo.account;

import static com.renvodor.wenshuo.AppTestBase.api;
import static com.renvodor.wenshuo.AppTestBase.body;

import com.renvodor.wenshuo.entity.LoginEntity;

/** What the account tests share besides AppTestBase's: a sign-in "on another device" (straight through the app's ApiService). */
final class Accounts {

    /** Logs phone/password in, as another device would; the server replaces the account's session. */
    static LoginEntity login(String phone, String password) throws Exception {
        // The body holds only phone, password and the timestamp body() adds; no device_code is
        // sent.
        return api().getLogin(body("phone", phone, "password", password)).blockingFirst().getData();
    }
}
