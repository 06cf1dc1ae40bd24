/*
 * Hides the offline-mode layout using the profile's scaleFab animation and sets pendingSignName to
 * the string "true".
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileHideAnimClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileHideAnimClickListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.offlineModeLayout.startAnimation(profile.scaleFab);
        // GONE also takes the layout out of measurement, so the surrounding views close up the
        // space it used.
        profile.offlineModeLayout.setVisibility(View.GONE);
        profile.pendingSignName = "true";
    }
}
