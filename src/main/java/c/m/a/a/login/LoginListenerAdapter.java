package c.m.a.a.login;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginListenerAdapter implements com.facebook.GraphRequest.GraphJSONObjectCallback {

    /**
     * Only holds the listener state. No callback is overridden here.
     */
    public final Login_Activity.FacebookLoginListener state;

    public LoginListenerAdapter(Login_Activity.FacebookLoginListener state) {
        this.state = state;
    }
}
