/*
 * Opens the album picker for one edit-profile image once storage permission is held, and otherwise
 * requests it with code 3.
 */
package app.registration.listeners;

import app.resources2.util.NetworkUtils;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;
import com.multipleimageselector.activities.AlbumSelectionActivity;

public class EditProfileGalleryPickClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileGalleryPickClickListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.hasPermissions(profile, profile.storagePermission)) {
            ActivityCompat.requestPermissions(profile, profile.storagePermission, 3);
        } else {
            // This sets the same imageSource value of 1 as the camera listener, so this field
            // reads the same whichever source is picked.
            profile.imageSource = 1;
            Intent intent = new Intent(profile, AlbumSelectionActivity.class);
            // The limit extra of 1 caps the picker at one image. Its result returns under request
            // code 2000, and then the chooser dialog is dismissed.
            intent.putExtra("limit", 1);
            profile.startActivityForResult(intent, 2000);
            profile.requestFieldsAlert.dismiss();
        }
    }
}
