package app.profile.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class EditProfileSwitchListener implements
        CompoundButton.OnCheckedChangeListener {

    public final Indivisual_Edit_Profile
            profile;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // gender2 (sent as hide_info) holds the text "1" when on and "0" when off, the same scheme
        // as gender1.
        profile.gender2 = b ? "1" : "0";
    }

    public EditProfileSwitchListener(Indivisual_Edit_Profile
                                             profile) {

        this.profile = profile;
    }
}
