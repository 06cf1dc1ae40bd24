/*
 * Opens the image editor on the picture the pager is currently showing.
 */
package app.sliding.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.ImageEditing.ImageEdit_Activitty;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class OpenEditorListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public OpenEditorListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        int current = activity.pager.getCurrentItem();
        Intent intent = new Intent(activity, ImageEdit_Activitty.class);

        // The pager index only has meaning against the imagearray list sent with it, so both
        // describe the same ordering of images.
        intent.putExtra("position", current);
        intent.putStringArrayListExtra("imagearray", activity.imagepaths);

        activity.startActivity(intent);
    }
}
