/*
 * Handles a home-header tap in the fallback branch. It sets the state to "false", colours the bar
 * with the home header first, pulses the home icon and opens Login_Activity with a plain
 * startActivity.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginTabClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public LoginTabClick(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "false";
        navBar.headerSelector.applyTabColors(navBar.homeHeader, navBar.searchHeader, navBar.calendarHeader, navBar.settingsHeader, navBar.state);

        navBar.homeIcon.startAnimation(navBar.pulseAnimation);
        Intent jsonIntent = new Intent(context, Login_Activity.class);


        context.startActivity(jsonIntent);

    }
}
