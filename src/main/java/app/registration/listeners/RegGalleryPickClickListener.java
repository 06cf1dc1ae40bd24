/*
 * Opens the album picker for one registration image once storage permission is held, and otherwise
 * requests it with code 3.
 */
package app.registration.listeners;

import app.resources2.util.NetworkUtils;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;
import com.multipleimageselector.activities.AlbumSelectionActivity;

public class RegGalleryPickClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Activity activity;

    public RegGalleryPickClickListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.hasPermissions(activity, activity.storagePermissions)) {
            ActivityCompat.requestPermissions(activity, activity.storagePermissions, 3);
        } else {
            // Sets imageSourceType to 1, where RegGalleryPickAltClickListener sets 0. Both pickers
            // return under request code 2000 with a limit of 1, so only this field differs in what
            // is set.
            activity.imageSourceType = 1;
            Intent intent = new Intent(activity, AlbumSelectionActivity.class);
            intent.putExtra("limit", 1);
            activity.startActivityForResult(intent, 2000);
            activity.dialog.dismiss();
        }
    }
}
