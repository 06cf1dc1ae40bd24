/*
 * Handles a search-header tap for userType "0". It sets the shared state to "false", recolours the
 * headers with the search header first, pulses the search icon and opens MainActivity_Company.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

public class CompanyFeedClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public CompanyFeedClick(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "false";
        // The tapped tab's header goes first, followed by the other three non-camera headers.
        navBar.headerSelector.applyTabColors(navBar.searchHeader, navBar.homeHeader, navBar.calendarHeader, navBar.settingsHeader, navBar.state);

        navBar.searchIcon.startAnimation(navBar.pulseAnimation);
        Intent cameraIntent = new Intent(context, MainActivity_Company.class);


        context.startActivity(cameraIntent);

    }
}
