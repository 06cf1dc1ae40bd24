/*
 * Relays a click to the static showDatePicker of Indivisual_Edit_Profile, passing the screen given
 * at construction rather than the clicked view. The screen field is final, so one listener always
 * serves the same screen.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class DateOfBirthClickListener implements
        View.OnClickListener {

    public final Indivisual_Edit_Profile
            profile;

    @Override
    public void onClick(View view) {

        // This click opens the date picker through the static helper and saves nothing itself.
        Indivisual_Edit_Profile.showDatePicker(profile);
    }

    public DateOfBirthClickListener(Indivisual_Edit_Profile
                                                profile) {

        this.profile = profile;
    }
}
