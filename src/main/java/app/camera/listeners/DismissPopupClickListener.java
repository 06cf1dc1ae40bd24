/*
 * Cancel handler for the activity's delete dialog. It only closes the dialog and leaves the image
 * as it is, so the dialog must already exist on the activity when the click arrives.
 */
package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class DismissPopupClickListener implements View.OnClickListener {

    public final Edit_Album_Image albumActivity;

    public DismissPopupClickListener(Edit_Album_Image albumActivity) {
        this.albumActivity = albumActivity;
    }

    @Override
    public void onClick(View v) {
        albumActivity.deleteDialog.dismiss();
    }
}
