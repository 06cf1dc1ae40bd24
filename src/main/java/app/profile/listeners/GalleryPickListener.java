/*
 * Click listener for the gallery option of the edit-profile photo picker. When storage permissions
 * are missing it asks for them; otherwise it opens album selection limited to one image.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;
import com.multipleimageselector.activities.AlbumSelectionActivity;

public class GalleryPickListener implements View.OnClickListener {
    public final Indivisual_Edit_Profile profile;

    public GalleryPickListener(Indivisual_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.hasPermissions(profile, profile.storagePermissions)) {
            // This uses request code 1, and the picker stays open so the user can tap again after
            // granting.
            androidx.core.app.ActivityCompat.requestPermissions(profile, profile.storagePermissions, 1);
        } else {
            Intent albumIntent = new Intent(profile, AlbumSelectionActivity.class);
            albumIntent.putExtra("limit", 1);
            // The chosen image comes back to the screen's onActivityResult under request code
            // 2000, and the picker closes only on this path.
            profile.startActivityForResult(albumIntent, 2000);
            profile.pickerDialog.dismiss();
        }
    }
}
