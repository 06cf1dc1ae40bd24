/*
 * Click handler for the Tag entry of the popup built by TagNoteTouchListener. It dismisses that
 * popup first, then calls Edit_Album_Image.showTagNotePopup with the activity twice, the stored
 * point and touch coordinates and the kind "Tag". It matches NotePopupClickListener except for
 * that kind string.
 */
package app.camera.listeners;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class TagPopupClickListener implements View.OnClickListener {

    private final Edit_Album_Image editImage;
    private final PopupWindow popup;
    private final Point point;
    private final float touchX;
    private final float touchY;

    public TagPopupClickListener(Edit_Album_Image editImage, PopupWindow popup, Point point, float touchX, float touchY) {
        this.editImage = editImage;
        this.popup = popup;
        this.point = point;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        Edit_Album_Image.showTagNotePopup(editImage, editImage, point, touchX, touchY, "Tag");
    }
}
