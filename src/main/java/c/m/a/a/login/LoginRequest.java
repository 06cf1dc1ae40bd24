package c.m.a.a.login;

import c.v.e.a.b.z;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginRequest extends c.v.e.a.b.e_2<String> {

    public final Login_Activity activity;
    public final String payload;

    public LoginRequest(Login_Activity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void a(c.v.e.a.b.q<String> stringQ) {
        // Nothing to do on success
    }

    @Override
    public void a(z volleyError) {
        // Only the error path acts. It passes the error and the original payload on to the dialog.
        Login_Activity.showTwitterEmailDialog(activity, volleyError, payload);
    }
}
