/*
 * Holds three activity classes fixed at construction and hands each back through its getter;
 * nothing is started here.
 */
package digits.login.ui;

import android.app.Activity;

/**
 * The screens that a verification goes on to: the one that confirms the number with its code, the
 * one that asks for an e-mail address and the fallback screen after failed attempts.
 */
public class AuthClient {
    private final Class<? extends Activity> emailActivity;
    private final Class<? extends Activity> fallbackActivity;
    private final Class<? extends Activity> confirmationActivity;

    /**
     * The arguments are stored as given, in the order email, fallback, confirmation; a null is
     * kept and later returned by its getter.
     */
    public AuthClient(Class<? extends Activity> emailActivity, Class<? extends Activity> fallbackActivity,
                      Class<? extends Activity> confirmationActivity) {
        this.emailActivity = emailActivity;
        this.fallbackActivity = fallbackActivity;
        this.confirmationActivity = confirmationActivity;
    }

    public Class<? extends Activity> getEmailActivity() {
        return emailActivity;
    }

    public Class<? extends Activity> getFallbackActivity() {
        return fallbackActivity;
    }

    public Class<? extends Activity> getConfirmationActivity() {
        return confirmationActivity;
    }
}
