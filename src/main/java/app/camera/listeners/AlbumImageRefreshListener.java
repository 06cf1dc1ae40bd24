/*
 * Click handler that passes the Edit_Album_Image instance given at construction to that activity's
 * static saveAlbumChanges. The save work itself stays in the activity, and the clicked view is
 * ignored.
 */
package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

/**
 * Sends the album changes through the activity's static saveAlbumChanges.
 */
public class AlbumImageRefreshListener implements View.OnClickListener {

    private final Edit_Album_Image editImage;

    public AlbumImageRefreshListener(Edit_Album_Image editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) { Edit_Album_Image.saveAlbumChanges(editImage); }

}
