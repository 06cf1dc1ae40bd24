/*
 * Handles a home-header tap for userType "1". It sets the shared state to "false", recolours the
 * headers with the home header first, pulses the home icon, then launches Company_Profile_New.
 */
package ui.navbar.listeners;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;

public class CompanyProfileClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public CompanyProfileClick(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "false";
        navBar.headerSelector.applyTabColors(navBar.homeHeader, navBar.searchHeader, navBar.calendarHeader, navBar.settingsHeader, navBar.state);

        navBar.homeIcon.startAnimation(navBar.pulseAnimation);
        Intent jsonIntent = new Intent(context, Company_Profile_New.class);

        // addNextIntentWithParentStack puts the manifest-declared parent activities beneath
        // Company_Profile_New, and startActivities launches the whole stack, so Back leads to the
        // parent rather than the previous screen.
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(jsonIntent)
                .startActivities();
    }
}
