/*
 * Confirm handler for the activity's delete dialog: it deletes the current album image through a
 * static helper, then dismisses that dialog.
 */
package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class ClosePopupClickListener implements View.OnClickListener {

    public final Edit_Album_Image albumActivity;

    public ClosePopupClickListener(Edit_Album_Image albumActivity) {
        this.albumActivity = albumActivity;
    }

    @Override
    public void onClick(View v) {
        Edit_Album_Image.deleteImage(albumActivity);
        albumActivity.deleteDialog.dismiss();
    }
}
