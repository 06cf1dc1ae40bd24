/*
 * On tap, joins the registration activity's selections and then runs validate-and-submit, in that
 * order.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class RegTryClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Activity activity;

    public RegTryClickListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The join runs first so validation sees the joined selections. If either call throws, the
        // rest is skipped and the exception is dropped silently.
        try {
            Service_Provider_Registration_Activity.joinSelections(activity);
            Service_Provider_Registration_Activity.validateAndSubmit(activity);
        } catch (Exception e) {
            // Ignore
        }
    }
}
