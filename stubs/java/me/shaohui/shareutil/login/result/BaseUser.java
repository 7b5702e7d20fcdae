/*
 * Stand-in for ShareUtil's BaseUser (ShareUtil is served by no registry here): the signed-in
 * account's profile; sex is 0 unknown, 1 male, 2 female.
 */
package me.shaohui.shareutil.login.result;

public class BaseUser {

    private final String nickname;
    private final int sex;
    private final String headImageUrl;

    public BaseUser(String nickname, int sex, String headImageUrl) {
        this.nickname = nickname;
        this.sex = sex;
        this.headImageUrl = headImageUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
