package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.about_application.Privacy_Policy_Activity;
import com.synerio.app.synerio.settings.Setting_Screen_without_login;

/**
 * Click handler for the guest settings screen that opens the privacy policy screen as a new
 * activity, with the settings screen kept underneath it.
 */
public class GuestPrivacyPolicyClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Setting_Screen_without_login screen;

    public GuestPrivacyPolicyClickListener(Setting_Screen_without_login screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent privacy_policy = new Intent(screen, Privacy_Policy_Activity.class);
        screen.startActivity(privacy_policy);
    }
}
