/*
 * Handles a press inside ImageTagFragment's image. It keeps the rounded touch position in
 * xPosition and yPosition and opens a Tag/Note choice popup at that spot.
 * SubmitTagNoteListenerImageTag later saves these fields as the new entry's coordinates. The
 * unrounded coordinates and touchPoint are passed on to the two entry listeners.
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

public class ShowTagNotePopupTouchListenerImageTag implements View.OnTouchListener {
    public final ImageTagFragment owner;

    public ShowTagNotePopupTouchListenerImageTag(ImageTagFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Only ACTION_DOWN does any work. Every other action is consumed and ignored, since true
        // is returned for all of them.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            int[] loc = new int[2];
            owner.imageView.getLocationOnScreen(loc);
            Point point = owner.touchPoint;
            float x = e.getX();
            float y = e.getY();
            // Rounded to ints: a touch at (45.4, 300.5) stores xPosition 45 and yPosition 301.
            owner.xPosition = Math.round(x);
            owner.yPosition = Math.round(y);
            RelativeLayout layout = (RelativeLayout) owner.getActivity().findViewById(R.id.popup);
            View popupView = ((LayoutInflater) owner.getActivity().getSystemService("layout_inflater"))
                    .inflate(R.layout.tag_note_selection_popup, null);
            owner.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            // Each press builds a fresh popup and inflates a fresh view, and the listeners below
            // hold that popup.
            PopupWindow popup = new PopupWindow(owner.getActivity());
            PopupHelper.setUpPopup(popup, popupView, -2, -2, true);
            // shows the popup at the touch point and returns its tag entry
            TextView tagText = (TextView) PopupHelper.showAndFindView(owner.yPosition, 50, popup, popupView, 0, owner.xPosition, R.id.tag);
            TextView noteText = (TextView) popupView.findViewById(R.id.note);
            // Both listeners receive the popup, the fragment's touchPoint and the raw float
            // coordinates, not the rounded ones.
            tagText.setOnClickListener(new TagPopupDismissClick(owner, popup, point, x, y));
            noteText.setOnClickListener(new NoteDismissClickListener(owner, popup, point, x, y));
        }

        // The event is consumed, so the image view gets no own handling of it.
        return true;
    }
}
