/*
 * Forwards every click to the static showDatePicker of Edit_Profile_Activity, with the owner fixed
 * at construction. The clicked view is ignored, and the listener keeps no other state.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class EditProfileDateOfBirthListener implements View.OnClickListener {
    public final Edit_Profile_Activity owner;

    public EditProfileDateOfBirthListener(Edit_Profile_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the owner's date picker. Nothing is submitted here.
        Edit_Profile_Activity.showDatePicker(owner);
    }
}
