/*
 * Click handler for the guest settings screen that opens the about screen on top of it, leaving
 * the settings screen in the back stack.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.about_application.About_Activity;
import com.synerio.app.synerio.settings.Setting_Screen_without_login;

public class GuestAboutClickListener implements View.OnClickListener {
    /**
     * Serves as both the intent's context and the starter.
     */
    public final Setting_Screen_without_login screen;

    public GuestAboutClickListener(Setting_Screen_without_login screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(screen, About_Activity.class);
        screen.startActivity(intent);
    }
}
