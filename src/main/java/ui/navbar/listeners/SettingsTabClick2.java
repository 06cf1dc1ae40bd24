/*
 * Handles a settings-header tap for userType "1". It sets the state to "false", recolours the
 * headers with the settings header first, pulses the settings icon and opens Settings_Activity,
 * just as SettingsTabClick does.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsTabClick2 implements View.OnClickListener {


    public final NavBar navBar;
    public final Context context;

    public SettingsTabClick2(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "false";
        // The state is written before this call because the field is passed in as the colouring
        // flag.
        navBar.headerSelector.applyTabColors(navBar.settingsHeader, navBar.calendarHeader, navBar.searchHeader, navBar.homeHeader, navBar.state);

        navBar.settingsIcon.startAnimation(navBar.pulseAnimation);
        Intent cameraIntent = new Intent(context, Settings_Activity.class);


        context.startActivity(cameraIntent);

    }
}
