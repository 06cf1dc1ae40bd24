/*
 * On tap, runs the profile's service-selection join and then its validate-and-submit step, in that
 * order.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileTryClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileTryClickListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // An exception from either call is caught and dropped, so this listener reports nothing
        // when a step fails.
        try {
            Service_Provider_Edit_Profile.joinServiceSelections(profile);
            Service_Provider_Edit_Profile.validateAndSubmit(profile);
        } catch (Exception e) {
            // Ignore
        }
    }
}
