/*
 * Click handler on the edit-profile screen that sends the user back through the screen's
 * onBackPressed.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class EditProfileRetryClickListener implements
        View.OnClickListener {

    public final Indivisual_Edit_Profile
            profile;

    @Override
    public void onClick(View view) {

        // The back button reloads nothing; it leaves the screen.
        profile.onBackPressed();
    }

    /**
     * Keeps the screen whose onBackPressed each click invokes; no other state is held.
     */
    public EditProfileRetryClickListener(Indivisual_Edit_Profile
                                                 profile) {

        this.profile = profile;
    }
}
