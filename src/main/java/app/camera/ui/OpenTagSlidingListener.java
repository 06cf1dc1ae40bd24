/*
 * Opens the tag sliding screen and passes the caller marker and the fragment's media folder as
 * string extras.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class OpenTagSlidingListener implements View.OnClickListener {
    public final CameraFragment8 previewFragment;

    public OpenTagSlidingListener(CameraFragment8 previewFragment) {
        this.previewFragment = previewFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(previewFragment.getActivity(), Image_Taging_Sliding.class);
        intent.putExtra("from", "main");
        // Concatenation turns any value into a string; a null mediaFolder is sent as "null".
        intent.putExtra("tag_image_pos", "" + previewFragment.mediaFolder);
        previewFragment.startActivity(intent);
    }
}
