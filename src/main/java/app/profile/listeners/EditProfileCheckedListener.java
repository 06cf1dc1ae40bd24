/*
 * Mirrors a compound button's checked state into the edit-profile screen's gender1 field as text.
 */
package app.profile.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class EditProfileCheckedListener implements
        CompoundButton.OnCheckedChangeListener {

    public final Indivisual_Edit_Profile
            profile;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Checked is stored as the string "1" and unchecked as "0", so readers must compare text,
        // not a boolean.
        profile.gender1 = b ? "1" : "0";
    }

    public EditProfileCheckedListener(Indivisual_Edit_Profile
                                              profile) {

        this.profile = profile;
    }
}
