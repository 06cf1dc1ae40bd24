/*
 * Handles a calendar-header tap in the fallback branch. It sets the state to "false", colours the
 * bar as for the calendar tab, pulses the calendar icon and opens Login_Activity.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginProfileClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public LoginProfileClick(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "false";
        // The calendar header is passed first even though the activity opened is Login_Activity.
        navBar.headerSelector.applyTabColors(navBar.calendarHeader, navBar.searchHeader, navBar.homeHeader, navBar.settingsHeader, navBar.state);

        navBar.calendarIcon.startAnimation(navBar.pulseAnimation);
        Intent jsonIntent = new Intent(context, Login_Activity.class);


        context.startActivity(jsonIntent);

    }
}
