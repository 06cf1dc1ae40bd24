/*
 * Click handler that opens MainEditImage_Activity from the camera fragment after writing
 * image_position and fragment_position as 0 to the default shared preferences.
 */
package app.camera.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class EditImageOpenListener implements View.OnClickListener {

    private final CameraFragment cameraFragment;

    public EditImageOpenListener(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View v) {
        Intent editImage = new Intent(cameraFragment.getActivity(), MainEditImage_Activity.class);
        cameraFragment.preferencesEditor.putInt("image_position", 0);
        cameraFragment.preferencesEditor.putInt("fragment_position", 0);
        // commit writes synchronously, so both values are stored before the new activity starts.
        cameraFragment.preferencesEditor.commit();
        cameraFragment.startActivity(editImage);
    }
}
