/*
 * Click handler that saves image position 6 and fragment position 12 to the fragment's preferences
 * editor, then starts MainEditImage_Activity.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class OpenEditorClickListener implements View.OnClickListener {

    public final CameraFragment2 fragment;

    public OpenEditorClickListener(CameraFragment2 photoPreviewFragment) {
        this.fragment = photoPreviewFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), MainEditImage_Activity.class);

        this.fragment.prefsEditor.putInt("image_position", 6);
        this.fragment.prefsEditor.putInt("fragment_position", 12);
        // commit writes synchronously, so both values are stored before the activity is started.
        this.fragment.prefsEditor.commit();

        this.fragment.startActivity(intent);
    }
}
