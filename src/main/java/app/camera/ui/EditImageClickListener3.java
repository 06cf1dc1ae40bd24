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
        Intent editIntent = new Intent(owner.h(), MainEditImage_Activity.class);
        // commit stores image_position 2 and fragment_position 4 synchronously, before
        // MainEditImage_Activity starts.
        owner.preferencesEditor.putInt("image_position", 2);
        owner.preferencesEditor.putInt("fragment_position", 4);
        owner.preferencesEditor.commit();
        owner.startActivity(editIntent);
    }
}
