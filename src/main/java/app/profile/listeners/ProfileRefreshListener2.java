package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

/**
 * Click handler that reloads the profile through the activity's refreshHandler.
 */
public class ProfileRefreshListener2 implements View.OnClickListener {
    private final Indivisual_Profile_Without_Login login;

    public ProfileRefreshListener2(Indivisual_Profile_Without_Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.refreshHandler.refresh();
    }
}
