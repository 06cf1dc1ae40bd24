/*
 * Click handler that forwards a tap to the edit-profile activity's onBackPressed, so the on-screen
 * control behaves exactly like the system back key.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileBackListener implements View.OnClickListener {
    private final Service_Provider_Edit_Profile profile;

    public EditProfileBackListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick( View view ) {
        profile.onBackPressed();
    }
}
