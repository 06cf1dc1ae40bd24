/*
 * Keeps a final reference to the provider edit screen and forwards every click to its static
 * showDatePicker with that screen. Each instance therefore always targets the screen it was built
 * with.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

/**
 * A click only opens the edit screen's date picker. The clicked view is
 * not used.
 */
public class DateOfBirthFieldClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public DateOfBirthFieldClickListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Service_Provider_Edit_Profile.showDatePicker(profile);
    }
}
