/*
 * Click handler for the guest settings screen that opens the terms screen as a new activity, with
 * the settings screen left underneath.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.about_application.Terms_Condition_Activity;
import com.synerio.app.synerio.settings.Setting_Screen_without_login;

public class GuestTermsClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Setting_Screen_without_login screen;

    public GuestTermsClickListener(Setting_Screen_without_login screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent terms = new Intent(screen, Terms_Condition_Activity.class);
        screen.startActivity(terms);
    }
}
