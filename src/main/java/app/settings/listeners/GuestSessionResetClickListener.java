/*
 * Click handler that wipes the stored session and restarts at the login screen. The settings
 * screen is closed so it cannot be returned to.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.settings.Setting_Screen_without_login;

public class GuestSessionResetClickListener implements View.OnClickListener {
    public final Setting_Screen_without_login screen;

    public GuestSessionResetClickListener(Setting_Screen_without_login screen) {
        this.screen = screen;
    }


    @Override
    public void onClick(View v) {
        try {
            // Cleared before navigating; if this throws, the catch below swallows it and no
            // navigation happens.
            screen.sessionHelper.clearAll();

            Intent inte = new Intent(screen, Login_Activity.class);
            // Suppresses the transition animation for the switch to login.
            inte.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            screen.startActivity(inte);

            screen.finish();

        } catch (Exception ignore) {
        }
    }
}
