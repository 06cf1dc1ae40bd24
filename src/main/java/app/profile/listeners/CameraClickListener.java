/*
 * Handles the camera option of the activity's request popup. If camera permissions are missing it
 * requests them under code 2 and leaves the popup open. Otherwise it starts an image-capture
 * intent under code 400 and closes the popup.
 */
package app.profile.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class CameraClickListener implements View.OnClickListener {
    private final Edit_Profile_Activity activity;

    public CameraClickListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View _view) {
        // When permissions are missing, no capture starts on this tap; the grant result goes to
        // the activity's permission callback under request code 2.
        if (!NetworkUtils.hasPermissions(activity, activity.cameraPermissions)) {
            ActivityCompat.requestPermissions(activity, activity.cameraPermissions, 2);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.startActivityForResult(intent, 400);

            // The popup is dismissed only on the capture branch, after the capture activity has
            // been started.
            activity.requestPopupDialog.dismiss();
        }
    }
}
