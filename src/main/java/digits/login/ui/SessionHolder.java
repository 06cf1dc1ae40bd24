/*
 * Takes the auth client from the manager singleton once, at construction.
 */
package digits.login.ui;

public class SessionHolder implements AuthClientProvider {
    public final AuthClient authClient;

    public SessionHolder() {
        this.authClient = DigitsManager.getInstance().getAuthClient();
    }
}
