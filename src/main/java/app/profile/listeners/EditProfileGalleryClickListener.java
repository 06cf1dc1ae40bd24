/*
 * Opens an album picker from the edit-profile screen's photo popup, asking for storage permissions
 * first when any are missing. When permissions are requested, this click does not open the picker
 * or close the popup.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;
import com.multipleimageselector.activities.AlbumSelectionActivity;

import app.resources2.util.NetworkUtils;

public class EditProfileGalleryClickListener implements
        View.OnClickListener {

    public final Edit_Profile_Activity
            activity;

    /**
     * Request code 3 tags the permission result and 2000 the picker result, so the activity's
     * result callbacks can tell them apart.
     */
    @Override
    public void onClick(View view) {

        // request the permissions if they are not
        // granted yet, otherwise open the album picker.
        if (!NetworkUtils.hasPermissions(activity,
                activity.storagePermissions))
            ActivityCompat.requestPermissions(activity,
                    activity.storagePermissions, 3);
        else {

            Intent galleryIntent =
                    new Intent(activity,
                            AlbumSelectionActivity.class);
            galleryIntent.putExtra("limit", 1);
            activity.startActivityForResult(galleryIntent,
                    2000);
            // The popup is dismissed only on the picker path; when permissions are requested it
            // stays open.
            activity.requestPopupDialog.dismiss();
        }
    }

    public EditProfileGalleryClickListener(Edit_Profile_Activity
                                                   activity) {

        this.activity = activity;
    }
}
