/*
 * Opens MainEditImage_Activity after storing image_position 5 and fragment_position 10 in the
 * fragment's preference editor.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class OpenEditImageListener implements android.view.View.OnClickListener {
    public final CameraFragment4 editFragment;

    public OpenEditImageListener(CameraFragment4 CameraFragment4) {
        editFragment = CameraFragment4;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(editFragment.getActivity(),MainEditImage_Activity.class);
        editFragment.prefsEditor.putInt("image_position", 5);
        editFragment.prefsEditor.putInt("fragment_position", 10);
        // Committed before startActivity, so the values are on disk when the edit screen starts.
        editFragment.prefsEditor.commit();
        editFragment.startActivity(intent);
    }
}
