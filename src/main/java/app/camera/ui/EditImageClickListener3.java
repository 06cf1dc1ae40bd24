/*
 * Opens the image editor for the third image. It first stores image_position 2 and
 * fragment_position 4 through the owner's preferences editor.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

public class EditImageClickListener3 implements View.OnClickListener {
    public final CameraFragment owner;

    public EditImageClickListener3(CameraFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent editIntent = new Intent(owner.getActivity(), MainEditImage_Activity.class);
        owner.prefsEditor.putInt("image_position", 2);
        owner.prefsEditor.putInt("fragment_position", 4);
        // commit writes the values synchronously, so they are already stored when the edit
        // activity starts.
        owner.prefsEditor.commit();
        owner.startActivity(editIntent);
    }
}
