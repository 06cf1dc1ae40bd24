/*
 * Opens the camera for a registration image once camera permission is held, and otherwise requests
 * it with code 5.
 */
package app.registration.listeners;

import app.resources2.util.NetworkUtils;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class RegCameraCaptureAltClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Activity activity;

    public RegCameraCaptureAltClickListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.hasPermissions(activity, activity.cameraPermissions)) {
            ActivityCompat.requestPermissions(activity, activity.cameraPermissions, 5);
        } else {
            // Sets imageSourceType to 0, where RegCameraCaptureClickListener sets 1. Both capture
            // under request code 400, so this field is the only value set here that differs
            // between them.
            activity.imageSourceType = 0;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            activity.startActivityForResult(intent, 400);
            activity.dialog.dismiss();
        }
    }
}
