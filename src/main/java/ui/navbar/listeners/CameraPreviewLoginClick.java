/*
 * Handles a camera-header tap for userType "1". It sets the shared state to "true", recolours the
 * headers, pulses the camera icon and opens Main_Camera_Preview_Activity.
 */
package ui.navbar.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class CameraPreviewLoginClick implements View.OnClickListener {

    public final NavBar navBar;
    public final Context context;

    public CameraPreviewLoginClick(NavBar navBar, Context context) {
        this.navBar = navBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        navBar.state = "true";
        // Only the camera listeners pass "true". Like them, this passes the settings header first
        // and leaves out the camera header.
        navBar.headerSelector.applyTabColors(navBar.settingsHeader, navBar.calendarHeader, navBar.searchHeader, navBar.homeHeader, navBar.state);

        navBar.cameraIcon.startAnimation(navBar.pulseAnimation);
        Intent cameraIntent = new Intent(context, Main_Camera_Preview_Activity.class);

        context.startActivity(cameraIntent);

    }
}
