/*
 * Opens the camera for an edit-profile image once camera permission is held, and otherwise asks
 * for it with request code 2.
 */
package app.registration.listeners;

import app.resources2.util.NetworkUtils;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileCameraCaptureClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileCameraCaptureClickListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.hasPermissions(profile, profile.cameraPermission)) {
            ActivityCompat.requestPermissions(profile, profile.cameraPermission, 2);
        } else {
            // imageSource is set to 1 before launch. The capture result returns to the profile
            // under request code 400, and the shared chooser dialog is closed.
            profile.imageSource = 1;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            profile.startActivityForResult(intent, 400);
            profile.requestFieldsAlert.dismiss();
        }
    }
}
