/*
 * Contract for a verification screen: start its request, report errors, open its link.
 */
package digits.login.ui;

import android.content.Context;

public interface AuthFlowHandler {
    void start(Context c);

    void handleError(Context c, AuthException e);

    void openLink(Context c);
}
