/*
 * Opens Image_Taging_Sliding with "from" set to "main" and "tag_image_pos" set to savedImageFile
 * as a string; the string concatenation turns a null file into "null".
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class OpenTagEditorListener implements View.OnClickListener {
    public final CameraFragment3 fragment;
    @Override
    public void onClick(View view) {
        final Intent inj = new Intent(fragment.getActivity(), Image_Taging_Sliding.class);
        inj.putExtra("from", "main");
        inj.putExtra("tag_image_pos",
                "" + fragment.savedImageFile);
        fragment.startActivity(inj);
    }
    public OpenTagEditorListener(CameraFragment3 fragment) {
        this.fragment = fragment;
    }
}
