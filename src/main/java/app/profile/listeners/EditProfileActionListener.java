/*
 * Click listener for the edit-profile screen whose only effect is to hide the soft keyboard,
 * through the screen's static hideKeyboard helper, with the screen passed as the Activity.
 */
package app.profile.listeners;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class EditProfileActionListener implements View.OnClickListener {
    public final Edit_Profile_Activity owner;

    public EditProfileActionListener(Edit_Profile_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Edit_Profile_Activity.hideKeyboard((Activity) owner);
    }
}
