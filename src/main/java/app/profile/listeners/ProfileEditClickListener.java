/*
 * Opens the edit-profile screen from a profile screen on each click.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class ProfileEditClickListener implements
        View.OnClickListener {

    public final Indivisual_Profile_Without_Login
            login;

    @Override
    public void onClick(View v) {

        // No extras are attached, so the edit screen receives nothing about the viewed profile
        // from this intent.
        Intent editIntent =
                new Intent(login,
                        Indivisual_Edit_Profile.class);
        login.startActivity(editIntent);
    }

    public ProfileEditClickListener(Indivisual_Profile_Without_Login
                                            login) {

        this.login = login;
    }
}
