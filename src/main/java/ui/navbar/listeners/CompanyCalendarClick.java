/*
 * Handles a calendar-header tap for userType "1". It sets the shared state to "false", recolours
 * the headers with the calendar header first, pulses the calendar icon and opens
 * Company_Calendar_Activity.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Activity;

public class CompanyCalendarClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public CompanyCalendarClick(NavBar navBar, Context context) {

        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "false";
        // This uses the same argument order as CalendarTabClick, so both calendar tabs colour the
        // bar identically.
        navBar.headerSelector.applyTabColors(navBar.calendarHeader, navBar.searchHeader, navBar.homeHeader, navBar.settingsHeader, navBar.state);

        navBar.calendarIcon.startAnimation(navBar.pulseAnimation);
        Intent cameraIntent = new Intent(context, Company_Calendar_Activity.class);

        context.startActivity(cameraIntent);

    }
}
