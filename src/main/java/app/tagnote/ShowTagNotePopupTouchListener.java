/*
 * Handles a press inside NoteSheetFragment's image by storing the touch position on the fragment
 * and opening a small popup with Tag and Note choices at that spot. The rounded position in lastX
 * and lastY is what SubmitTagNoteListener later saves for the new entry. The unrounded coordinates
 * and screenPoint go to the Tag and Note listeners.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

public class ShowTagNotePopupTouchListener implements View.OnTouchListener {
    public final NoteSheetFragment owner;

    public ShowTagNotePopupTouchListener(NoteSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Only the first press opens a popup. Moves and lifts are consumed without effect, because
        // the method returns true for every event.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            int[] loc = new int[2];
            owner.imageView.getLocationOnScreen(loc);
            Point point = owner.screenPoint;
            float x = e.getX();
            float y = e.getY();
            // Math.round gives whole-pixel values, so a touch at 120.6 is stored as 121.
            owner.lastX = Math.round(x);
            owner.lastY = Math.round(y);
            RelativeLayout layout = (RelativeLayout) owner.getActivity().findViewById(R.id.popup);
            View popupView = ((LayoutInflater) owner.getActivity().getSystemService("layout_inflater"))
                    .inflate(R.layout.tag_note_selection_popup, null);
            owner.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            // A new popup and view are created on each press, so the entry listeners below are
            // bound to this popup only.
            PopupWindow popup = new PopupWindow(owner.getActivity());
            PopupHelper.setUpPopup(popup, popupView, -2, -2, true);
            // shows the popup at the touch point and returns its tag entry
            TextView tagText = (TextView) PopupHelper.showAndFindView(owner.lastY, 50, popup, popupView, 0, owner.lastX, R.id.tag);
            TextView noteText = (TextView) popupView.findViewById(R.id.note);
            // Each listener gets this popup, the fragment's screenPoint and the unrounded x and y.
            tagText.setOnClickListener(new TagPopupConfirmClickListener(owner, popup, point, x, y));
            noteText.setOnClickListener(new NoteOptionClickListener(owner, popup, point, x, y));
        }

        // Returning true also stops the image view from handling the press itself.
        return true;
    }
}
