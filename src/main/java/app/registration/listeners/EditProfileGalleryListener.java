/*
 * Click handler that opens the album picker so the user can choose one profile image from storage.
 * It does this only when the activity already holds its storage permission, and otherwise asks for
 * that permission and stops.
 */
package app.registration.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;
import com.multipleimageselector.activities.AlbumSelectionActivity;

public class EditProfileGalleryListener implements View.OnClickListener {
    private final Service_Provider_Edit_Profile profile;

    public EditProfileGalleryListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick( View view )
    {
        if(!NetworkUtils.hasPermission(profile, profile.storagePermission)) {
            // Request code 4 is what the activity's permission-result callback receives, and the
            // picker is not opened on this tap.
            ActivityCompat.requestPermissions(profile, profile.storagePermission, 4);
            return;
        }

        profile.imageSource=0;
        Intent intent2 = new Intent(profile, AlbumSelectionActivity.class);
        // The "limit" extra of 1 tells AlbumSelectionActivity to allow a single image.
        intent2.putExtra("limit",1);
        // Request code 2000 tells this gallery result apart from the camera result (400) in
        // onActivityResult.
        profile.startActivityForResult(intent2, 2000);
        profile.requestFieldsAlert.dismiss();
    }
}
