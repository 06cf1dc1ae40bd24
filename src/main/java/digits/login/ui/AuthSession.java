/*
 * Adds nothing to the library Session: it fixes the session type and passes the token and id up.
 */
package digits.login.ui;

import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.TwitterAuthToken;

/**
 * The session of a user whose phone number has been verified.
 */
public class AuthSession extends Session {
    public AuthSession(TwitterAuthToken authToken, long id) {
        super(authToken, id);
    }
}
