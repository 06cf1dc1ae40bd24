package c.m.a.a.login;

import com.synerio.app.synerio.profile.FacebookLoginListener;

public class LoginListenerAdapter implements com.facebook.GraphRequest.GraphJSONObjectCallback {

    /**
     * Only holds the listener state. No callback is overridden here.
     */
    public final FacebookLoginListener state;

    public LoginListenerAdapter(FacebookLoginListener state) {
        this.state = state;
    }
}
