/*
 * Stand-in for ShareUtil's BaseToken (ShareUtil is served by no registry here): the signed-in
 * account's open id.
 */
package me.shaohui.shareutil.login.result;

public class BaseToken {

    private final String openid;

    public BaseToken(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
