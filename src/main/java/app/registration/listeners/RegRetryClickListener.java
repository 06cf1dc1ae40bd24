/*
 * Runs the registration activity's validate-and-submit step on tap, without the selection join
 * that RegTryClickListener does first.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class RegRetryClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Activity activity;

    public RegRetryClickListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception is caught and dropped, so this listener reports nothing when the step
        // fails.
        try {
            Service_Provider_Registration_Activity.validateAndSubmit(activity);
        } catch (Exception e) {
            // Ignore
        }
    }
}
