/*
 * Click handler that opens Image_Taging_Sliding for CameraFragment7's image, passing from=main and
 * the image file as text in tag_image_pos.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class TagButtonListener implements View.OnClickListener {

    public final CameraFragment7 owner;

    public TagButtonListener(CameraFragment7 owner) {
        this.owner = owner;

    }

    @Override
    public void onClick(View arg0) {

        Intent tagActivityIntent = new Intent(owner.getActivity(), Image_Taging_Sliding.class);
        tagActivityIntent.putExtra("from", "main");
        // Concatenating with an empty string turns a null imageFile into the text "null".
        tagActivityIntent.putExtra("tag_image_pos", ""
                + owner.imageFile);
        owner.startActivity(tagActivityIntent);

    }
}
