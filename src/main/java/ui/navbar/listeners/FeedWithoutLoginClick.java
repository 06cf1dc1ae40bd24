/*
 * Handles a search-header tap in the fallback branch, where userType is neither "0" nor "1". It
 * sets the shared state to "false", recolours the headers with the search header first, pulses the
 * search icon and opens Without_Login_Feed.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;

public class FeedWithoutLoginClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public FeedWithoutLoginClick(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "false";
        // This uses the same argument order as CompanyFeedClick and MyCustomerClick.
        navBar.headerSelector.applyTabColors(navBar.searchHeader, navBar.homeHeader, navBar.calendarHeader, navBar.settingsHeader, navBar.state);

        navBar.searchIcon.startAnimation(navBar.pulseAnimation);
        Intent jsonIntent = new Intent(context, Without_Login_Feed.class);


        context.startActivity(jsonIntent);

    }
}
