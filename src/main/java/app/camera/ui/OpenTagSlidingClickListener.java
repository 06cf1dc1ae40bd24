/*
 * Opens the tag sliding screen marked as coming from main. owner.savedImage is passed as text, or
 * as "null" when it is null.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class OpenTagSlidingClickListener implements View.OnClickListener {
    public final CameraFragment2 owner;

    public OpenTagSlidingClickListener(CameraFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent tagIntent = new Intent(owner.getActivity(), Image_Taging_Sliding.class);
        tagIntent.putExtra("from", "main");
        tagIntent.putExtra("tag_image_pos", "" + owner.savedImage);
        owner.startActivity(tagIntent);
    }
}
