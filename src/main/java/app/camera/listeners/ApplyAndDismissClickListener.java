/*
 * Click handler that removes a tag from the album editing screen and then closes the popup it was
 * opened from.
 */
package app.camera.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class ApplyAndDismissClickListener implements View.OnClickListener {

    public final Edit_Album_Image albumActivity;
    public final View anchorView;
    public final PopupWindow popupWindow;

    public ApplyAndDismissClickListener(Edit_Album_Image albumActivity, View anchorView, PopupWindow popupWindow) {
        this.albumActivity = albumActivity;
        this.anchorView = anchorView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The static helper gets both the activity and the anchor view, and the anchor view is
        // what picks out the tag to remove.
        Edit_Album_Image.removeTag(albumActivity, anchorView);
        popupWindow.dismiss();
    }
}
