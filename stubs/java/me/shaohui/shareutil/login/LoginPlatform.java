/*
 * Stand-in for ShareUtil's LoginPlatform (ShareUtil is served by no registry here): the sign-in
 * platform numbers the app passes.
 */
package me.shaohui.shareutil.login;

public class LoginPlatform {

    public static final int WX = 3;
}
