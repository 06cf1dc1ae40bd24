/*
 * Click handler that stores image_position 1 and fragment_position 2 through the fragment's
 * preferences editor, then opens MainEditImage_Activity.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class EditImageOpenListener implements View.OnClickListener {

    public final CameraFragment3 mainFragment;

    public EditImageOpenListener(CameraFragment3 mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainFragment.getActivity(), MainEditImage_Activity.class);
        mainFragment.preferencesEditor.putInt("image_position", 1);
        mainFragment.preferencesEditor.putInt("fragment_position", 2);
        // commit writes synchronously, so both values are stored before startActivity runs.
        mainFragment.preferencesEditor.commit();
        mainFragment.startActivity(intent);
    }
}
