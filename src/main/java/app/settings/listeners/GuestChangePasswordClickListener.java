package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.edit_profile.Change_Password_Activity;
import com.synerio.app.synerio.settings.Setting_Screen_without_login;

/**
 * Click handler for the guest settings screen that opens the change-password screen as a new
 * activity, with the settings screen kept underneath it in the back stack.
 */
public class GuestChangePasswordClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Setting_Screen_without_login screen;

    public GuestChangePasswordClickListener(Setting_Screen_without_login screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent change_pass = new Intent(screen, Change_Password_Activity.class);
        screen.startActivity(change_pass);
    }
}
