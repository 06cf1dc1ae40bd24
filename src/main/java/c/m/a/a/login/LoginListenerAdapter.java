package c.m.a.a.login;

import com.synerio.app.synerio.profile.FacebookLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginListenerAdapter implements com.facebook.GraphRequest.GraphJSONObjectCallback {

    public final FacebookLoginListener state;

    public LoginListenerAdapter(FacebookLoginListener state) {
        this.state = state;
    }

    /**
     * The Facebook user's profile: its e-mail is sent as a social login. A profile without an
     * e-mail sends nothing.
     */
    @Override
    public void onCompleted(JSONObject user) {
        try {
            state.activity.email = user.getString("email");
            state.activity.sendLoginRequest(state.activity.email);
        } catch (JSONException e) {
        }
    }
}
