package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

/**
 * Forwards the click to the activity's action helper, which decides what runs.
 */
public class EditImageActionListener implements View.OnClickListener {

    private final Edit_Album_Image editImage;

    public EditImageActionListener(Edit_Album_Image editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View v) {
        editImage.actionHelper.perform();
    }

}
