/*
 * Click handler that takes in clicks and does nothing; its constructor ignores the profile
 * argument and keeps no reference to it.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;

public class ProfileNoOpClickListener implements View.OnClickListener {
    public ProfileNoOpClickListener(Comapny_Profile_Without_Login profile) {}

    @Override
    public void onClick(View v) {}
}
