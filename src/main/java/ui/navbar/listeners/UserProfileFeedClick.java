/*
 * Handles a home-header tap for userType "0". It sets the shared state to "false", recolours the
 * headers with the home header first, pulses the home icon, then launches User_Profile_Feed.
 */
package ui.navbar.listeners;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class UserProfileFeedClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public UserProfileFeedClick(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "false";
        navBar.headerSelector.applyTabColors(navBar.homeHeader, navBar.searchHeader, navBar.calendarHeader, navBar.settingsHeader, navBar.state);

        navBar.homeIcon.startAnimation(navBar.pulseAnimation);
        Intent cameraIntent = new Intent(context, User_Profile_Feed.class);


        // The parent activities declared in the manifest are placed beneath User_Profile_Feed and
        // all are started together, so Back returns to the parent instead of the screen the tap
        // came from.
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(cameraIntent)
                .startActivities();

    }
}
