/*
 * Account callback listener that only keeps a reference to the login activity and adds no
 * behaviour of its own.
 */
package c.m.a.a.login;

import app.accounts.AccountCallbacks;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginAccountCallback implements AccountCallbacks.AccountCallbackListener {

    public final Login_Activity activity;

    public LoginAccountCallback(Login_Activity activity) {
        this.activity = activity;
    }
}
