/*
 * Opens the image editing activity after saving two positions to preferences for it to read.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class OpenEditImageListener2 implements View.OnClickListener {
    public final CameraFragment7 flashFragment;

    public OpenEditImageListener2(CameraFragment7 flashFragment) {
        this.flashFragment = flashFragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(flashFragment.getActivity(), MainEditImage_Activity.class);
        flashFragment.preferencesEditor.putInt("image_position", 3);
        flashFragment.preferencesEditor.putInt("fragment_position", 6);
        // commit writes synchronously, so both values are stored before the new activity starts.
        flashFragment.preferencesEditor.commit();
        flashFragment.startActivity(i);
    }
}
