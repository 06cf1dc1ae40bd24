/*
 * Touch listener for the Edit_Album_Image activity. On each finger-down, it stores the rounded
 * touch point in the activity's popupX and popupY and shows a small popup with Tag and Note
 * choices at that point. Each choice gets its own click listener, which carries the popup, the
 * activity's touchPoint and the unrounded coordinates, so it can dismiss the popup and pass the
 * position on. Every event is consumed, so the view's own touch handling never runs.
 */
package app.camera.listeners;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class TagNoteTouchListener implements View.OnTouchListener {

    private final Edit_Album_Image editImage;

    public TagNoteTouchListener(Edit_Album_Image editImage) {
        this.editImage = editImage;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN opens a popup; move and up events are still consumed by the final
        // return.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Point point = editImage.touchPoint;
            float x = event.getX();
            float y = event.getY();
            if (editImage == null) {
                throw null;
            } else {
                // Math.round gives the nearest pixel, so a touch at 12.5 becomes 13.
                editImage.popupX = Math.round(x);
                editImage.popupY = Math.round(y);
                int pointX = Math.round(x);
                int pointY = Math.round(y);

                RelativeLayout pop_up = (RelativeLayout) editImage.findViewById(R.id.popup);
                LayoutInflater inflater = (LayoutInflater) editImage
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.tag_note_selection_popup, null);
                editImage.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                PopupWindow popup = new PopupWindow(editImage);
                popup.setContentView(layout);
                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable plus a non-null background lets a touch outside the popup or the back
                // key dismiss it on older Android versions.
                popup.setFocusable(true);
                popup.setBackgroundDrawable(new BitmapDrawable());
                // Shows the popup near the touch point and returns its tag view
                TextView fabTextView = (TextView) PopupHelper.showPopupAndFindView(editImage.popupY, 50, popup, layout, 0, editImage.popupX, R.id.tag);
                TextView friendsTextView = (TextView) layout.findViewById(R.id.note);
                // Both listeners receive the same popup instance, so whichever choice is clicked
                // closes it.
                fabTextView.setOnClickListener(new TagPopupClickListener(editImage, popup, point, x, y));
                friendsTextView.setOnClickListener(new NotePopupClickListener(editImage, popup, point, x, y));
            }
        }
        return true;
    }

}
