/*
 * Handles a settings-header tap in the fallback branch. It sets the shared state to "false",
 * recolours the headers with the settings header first, pulses the settings icon and opens
 * Setting_Screen_without_login.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.settings.Setting_Screen_without_login;

public class SettingsWithoutLoginClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public SettingsWithoutLoginClick(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "false";
        // This uses the same argument order and flag as the other two settings listeners.
        navBar.headerSelector.applyTabColors(navBar.settingsHeader, navBar.calendarHeader, navBar.searchHeader, navBar.homeHeader, navBar.state);

        navBar.settingsIcon.startAnimation(navBar.pulseAnimation);
        Intent jsonIntent = new Intent(context, Setting_Screen_without_login.class);


        context.startActivity(jsonIntent);

    }
}
