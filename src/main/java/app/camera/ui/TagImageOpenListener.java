/*
 * Click handler that opens Image_Taging_Sliding with "from" set to "main" and "tag_image_pos" set
 * to the fragment's savedFile as text.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class TagImageOpenListener implements View.OnClickListener {

    public final CameraFragment4 photoFragment;

    public TagImageOpenListener(CameraFragment4 photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(photoFragment.getActivity(), Image_Taging_Sliding.class);
        intent.putExtra("from", "main");
        // String concatenation turns a null savedFile into the text "null" instead of throwing.
        intent.putExtra("tag_image_pos", "" + photoFragment.savedFile);
        photoFragment.startActivity(intent);
    }
}
