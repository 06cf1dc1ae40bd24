/*
 * Opens the image editor for CameraFragment8 after storing its image and fragment positions in the
 * preferences.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class EditImageClickListener2 implements View.OnClickListener {

    public final CameraFragment8 fragment;
    public EditImageClickListener2(CameraFragment8 fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), MainEditImage_Activity.class);
        fragment.preferencesEditor.putInt("image_position", 7);
        fragment.preferencesEditor.putInt("fragment_position", 14);
        // commit writes synchronously, so both values are stored before the editor activity
        // starts.
        fragment.preferencesEditor.commit();
        fragment.startActivity(intent);


    }
}
