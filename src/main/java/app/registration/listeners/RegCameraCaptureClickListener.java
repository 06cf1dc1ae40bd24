/*
 * Opens the camera for a registration image once camera permission is held, and otherwise requests
 * it with code 2.
 */
package app.registration.listeners;

import app.resources2.util.NetworkUtils;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class RegCameraCaptureClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Activity activity;

    public RegCameraCaptureClickListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.hasPermissions(activity, activity.cameraPermissions)) {
            ActivityCompat.requestPermissions(activity, activity.cameraPermissions, 2);
        } else {
            // Sets imageSourceType to 1, where RegCameraCaptureAltClickListener sets 0. Both
            // capture under request code 400, so this field is the only value set here that
            // differs between them.
            activity.imageSourceType = 1;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            activity.startActivityForResult(intent, 400);
            activity.dialog.dismiss();
        }
    }
}
