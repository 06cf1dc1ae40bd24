/*
 * Shows a plain two-button alert that starts either the album picker or the system camera through
 * startActivityForResult on the activity, so the chosen images return there. Unlike the custom
 * dialog variant, it keeps no reference to the dialog, because AlertDialog buttons dismiss it on
 * their own.
 */
package app.sliding.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;
import com.multipleimageselector.activities.AlbumSelectionActivity;

public class ImageSourceDialogListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public ImageSourceDialogListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setPositiveButton(
                "Galery",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog, int id) {
                        Intent intent = new Intent(activity, AlbumSelectionActivity.class);
                        // The limit is fixed at 8 and is not reduced by images already chosen; the
                        // result arrives under request code 2000.
                        intent.putExtra("limit", 8);
                        activity.startActivityForResult(intent, 2000);
                    }
                });
        builder.setNegativeButton(
                "Camera", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog, int id) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The capture result returns under request code 400.
                        activity.startActivityForResult(intent, 400);
                    }
                });
        builder.show();
    }
}
