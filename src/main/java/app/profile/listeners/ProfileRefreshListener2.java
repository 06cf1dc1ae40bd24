package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

/**
 * Click handler of the back button: it leaves the screen.
 */
public class ProfileRefreshListener2 implements View.OnClickListener {
    private final Indivisual_Profile_Without_Login login;

    public ProfileRefreshListener2(Indivisual_Profile_Without_Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.onBackPressed();
    }
}
