/*
 * Click listener built with the edit-profile screen. Setting it on a view makes that view take
 * clicks, and the listener keeps the screen reference without ever using it.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class EditProfileNullCheckListener implements View.OnClickListener {
    public final Edit_Profile_Activity owner;

    public EditProfileNullCheckListener(Edit_Profile_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored.
    }
}
