/*
 * Stand-in for ShareUtil's LoginListener (ShareUtil is served by no registry here): the answer of
 * a sign-in.
 */
package me.shaohui.shareutil.login;

public abstract class LoginListener {

    public abstract void loginSuccess(LoginResult result);

    public abstract void loginFailure(Exception e);

    public abstract void loginCancel();
}
