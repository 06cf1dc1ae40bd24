/*
 * Handles a camera-header tap in the branch setupNavBar uses when userType is neither "0" nor "1".
 * It sets the shared state to "true", recolours the headers, pulses the camera icon and opens
 * Main_Camera_Preview_Activity.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class CameraPreviewHomeClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public CameraPreviewHomeClick(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "true";
        // The settings header is passed first here, and the camera header is not among the four
        // headers given.
        navBar.headerSelector.applyTabColors(navBar.settingsHeader, navBar.calendarHeader, navBar.searchHeader, navBar.homeHeader, navBar.state);

        navBar.cameraIcon.startAnimation(navBar.pulseAnimation);
        Intent jsonIntent = new Intent(context, Main_Camera_Preview_Activity.class);


        context.startActivity(jsonIntent);

    }
}
