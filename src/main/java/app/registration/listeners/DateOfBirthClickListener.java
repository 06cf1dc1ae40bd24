/*
 * Holds the provider edit screen from construction and, on each click, passes it to the static
 * showDatePicker of Service_Provider_Edit_Profile. The clicked view plays no part.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

/**
 * Same action as DateOfBirthFieldClickListener: a click opens the date picker, and nothing is
 * saved here.
 */
public class DateOfBirthClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public DateOfBirthClickListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Service_Provider_Edit_Profile.showDatePicker(profile);
    }
}
