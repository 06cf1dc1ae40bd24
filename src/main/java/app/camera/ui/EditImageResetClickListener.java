/*
 * Opens MainEditImage_Activity with image position 0 and fragment position 0 stored first.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class EditImageResetClickListener implements View.OnClickListener {

    public final CameraFragment5 fragment;

    public EditImageResetClickListener(CameraFragment5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getHostActivity(), MainEditImage_Activity.class);
        fragment.editor.putInt("image_position", 0);
        fragment.editor.putInt("fragment_position", 0);
        // commit finishes writing before startActivity, so the opened activity reads these values.
        fragment.editor.commit();
        fragment.startActivity(intent);
    }
}
