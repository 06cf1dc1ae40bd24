/*
 * Click handler for the gallery row of the image picker popup: it opens AlbumSelectionActivity
 * with a selection limit of one image, then closes the popup.
 */
package c.m.a.a.consumer;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;
import com.multipleimageselector.activities.AlbumSelectionActivity;

/**
 *@keyword Pick An Image From The Gallery
 * */
public class PickFromGalleryListener implements View.OnClickListener {
    public final Consumer_Details_Activity activity;

    public PickFromGalleryListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, AlbumSelectionActivity.class);
        // setting images limit
        i.putExtra("limit", 1);
        // Request code 2000 returns the chosen album image to the activity's result callback,
        // distinct from the camera's 400.
        activity.startActivityForResult(i, 2000);
        activity.requestFieldsDialog.dismiss();
    }
}
