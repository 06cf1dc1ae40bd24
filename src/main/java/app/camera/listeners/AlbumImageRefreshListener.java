package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

/**
 * Delegates to the activity's static album refresh, passing the owning activity.
 */
public class AlbumImageRefreshListener implements View.OnClickListener {

    private final Edit_Album_Image editImage;

    public AlbumImageRefreshListener(Edit_Album_Image editImage) {
        this.editImage = editImage;
    }

    @Override
    public void onClick(View view) { Edit_Album_Image.resumeAlbumUpdate(editImage); }

}
