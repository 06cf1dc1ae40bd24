/*
 * Click handler that hands its stored Edit_Album_Image to the activity's static showDeleteDialog;
 * the clicked view is ignored, so any view it is set on opens the same dialog.
 */
package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class AlbumImageToggleListener implements View.OnClickListener {
    private final Edit_Album_Image editImage;

    public AlbumImageToggleListener(Edit_Album_Image editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View arg0) {
        Edit_Album_Image.showDeleteDialog(editImage);
    }
}
