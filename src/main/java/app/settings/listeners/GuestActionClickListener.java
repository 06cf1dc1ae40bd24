/*
 * Click handler that forwards the header back button to the guest settings screen's own back
 * handling.
 */
package app.settings.listeners;

import android.view.View;

import com.synerio.app.synerio.settings.Setting_Screen_without_login;

public class GuestActionClickListener implements View.OnClickListener {
    public final Setting_Screen_without_login screen;

    public GuestActionClickListener(Setting_Screen_without_login screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The header's back button leaves the guest settings.
        screen.onBackPressed();
    }
}
