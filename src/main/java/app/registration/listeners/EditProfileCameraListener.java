/*
 * Click handler that starts the device camera to take a new profile image, but only when the
 * activity already holds its camera permission. Without that permission it only asks for it and
 * stops.
 */
package app.registration.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileCameraListener implements View.OnClickListener {
    private final Service_Provider_Edit_Profile profile;

    public EditProfileCameraListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick( View view )
    {
        if(!NetworkUtils.hasPermission(profile, profile.cameraPermission)) {
            // Request code 5 is what the activity's permission-result callback receives, and the
            // early return means the camera is not started on this tap.
            ActivityCompat.requestPermissions(profile, profile.cameraPermission, 5);
            return;
        }

        profile.imageSource=0;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Request code 400 marks the camera result when it comes back to the activity's
        // onActivityResult.
        profile.startActivityForResult(intent, 400);
        // The chooser dialog is closed only after the camera has been launched.
        profile.requestFieldsAlert.dismiss();
    }
}
