/*
 * Click listener on the profile feed that opens the edit-profile screen. The intent carries no
 * extras, so that screen gets nothing from this launch.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class OpenEditProfileListener implements View.OnClickListener {
    public final User_Profile_Feed owner;

    public OpenEditProfileListener(User_Profile_Feed owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent Editaccount = new Intent(owner, Indivisual_Edit_Profile.class);
        owner.startActivity(Editaccount);
    }
}
