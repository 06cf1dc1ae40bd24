/*
 * Bundles the activity with a new contacts client and a contacts scribe logger, which
 * SubmitClickListener reads when the user submits.
 */
package digits.login.ui;

import android.app.Activity;

public class PhoneVerificationState {
    public final Activity activity;
    public final ContactsClient contactsClient;
    public final ServiceTagsPicker eventLogger;

    public PhoneVerificationState(Activity activity) {
        this.contactsClient = new ContactsClient();
        this.eventLogger = new ContactsScribeLogger(DigitsManager.getInstance().scribeClient);
        this.activity = activity;
    }
}
