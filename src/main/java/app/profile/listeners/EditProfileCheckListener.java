/*
 * Receives checked-state changes from a compound button on the edit-profile screen without
 * changing any screen state or keeping any fields.
 */
package app.profile.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class EditProfileCheckListener implements
        CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


    }

    public EditProfileCheckListener(Indivisual_Edit_Profile profile) {
    }
}
