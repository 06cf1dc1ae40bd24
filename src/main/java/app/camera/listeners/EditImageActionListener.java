/*
 * Click handler that runs the Edit_Album_Image activity's own onBackPressed, so the button behaves
 * exactly as that method does there, including any override.
 */
package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

/**
 * Leaves the screen like the back key.
 */
public class EditImageActionListener implements View.OnClickListener {

    private final Edit_Album_Image editImage;

    public EditImageActionListener(Edit_Album_Image editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View v) {
        editImage.onBackPressed();
    }

}
