/*
 * A lazily created singleton whose fields are built once with the instance, so every screen that
 * calls getInstance shares the same API client, screen classes and scribe client. The session
 * manager is static instead, created when the class loads and reachable without the instance.
 */
package digits.login.ui;

import com.digits.sdk.android.DigitsApiClient;
import com.digits.sdk.android.DigitsConfirmationActivity;
import com.digits.sdk.android.DigitsEmailActivity;
import com.digits.sdk.android.DigitsFallbackActivity;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.internal.scribe.DefaultScribeClient;

/**
 * What the verification screens share: the service, the screens they go on to, the analytics
 * client and the session of the verified user.
 */
public final class DigitsManager {
    private static DigitsManager instance;
    private static final SessionManager<AuthSession> sessionManager = new SessionManager<>();

    public final DefaultScribeClient scribeClient = new DefaultScribeClient();
    private final CheckboxClickListener apiClient = new CheckboxClickListener(new DigitsApiClient());
    /**
     * The email, fallback and confirmation screens, in AuthClient's constructor order.
     */
    private final AuthClient authClient = new AuthClient(DigitsEmailActivity.class,
            DigitsFallbackActivity.class, DigitsConfirmationActivity.class);

    private DigitsManager() {
    }

    /**
     * Synchronized, so two threads calling it first at the same time cannot create two instances.
     */
    public static synchronized DigitsManager getInstance() {
        if (instance == null) {
            instance = new DigitsManager();
        }
        return instance;
    }

    public static SessionManager<AuthSession> getSessionManager() {
        return sessionManager;
    }

    public CheckboxClickListener getApiClient() {
        return apiClient;
    }

    public AuthClient getAuthClient() {
        return authClient;
    }
}
