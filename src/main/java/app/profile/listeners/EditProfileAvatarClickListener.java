/*
 * Click handler on the edit-profile screen whose only effect is to hide the soft keyboard through
 * the screen's static hideKeyboard helper.
 */
package app.profile.listeners;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class EditProfileAvatarClickListener implements
        View.OnClickListener {

    public final Indivisual_Edit_Profile
            profile;

    @Override
    public void onClick(View view) {

        // hide the keyboard when this view is clicked.
        Indivisual_Edit_Profile.hideKeyboard((Activity) profile);
    }

    /**
     * Stores the screen so each click can pass it to hideKeyboard as an Activity.
     */
    public EditProfileAvatarClickListener(Indivisual_Edit_Profile
                                                  profile) {

        this.profile = profile;
    }
}
