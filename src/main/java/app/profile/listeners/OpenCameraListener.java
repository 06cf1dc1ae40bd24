/*
 * Click listener for the camera option of the edit-profile photo picker. When camera permissions
 * are missing it requests them; otherwise it starts an image-capture activity and closes the
 * picker.
 */
package app.profile.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class OpenCameraListener implements View.OnClickListener {
    public final Indivisual_Edit_Profile profile;

    public OpenCameraListener(Indivisual_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.hasPermissions(profile, profile.cameraPermissions)) {
            // Request code 2 keeps this permission result apart from the storage request, which
            // uses code 1.
            androidx.core.app.ActivityCompat.requestPermissions(profile, profile.cameraPermissions, 2);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The photo comes back to the screen's onActivityResult under request code 400.
            profile.startActivityForResult(takePictureIntent, 400);
            profile.pickerDialog.dismiss();

        }
    }
}
