/*
 * Opens a tag-or-note choice popup where the user presses the SpsViewFragment's image. Only
 * ACTION_DOWN does work. The touch coordinates are rounded into owner.pointX and pointY, and the
 * tag_note_selection_popup layout is inflated into a new PopupWindow. The popup's tag and note
 * rows then get listeners that carry the popup, owner.point and the raw float coordinates.
 */
package app.tagnote;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

public class AltNoteTouchListener implements View.OnTouchListener {

    public final SpsViewFragment owner;

    public AltNoteTouchListener(final SpsViewFragment owner) {
        this.owner = owner;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {

            int[] location = new int[2];

            owner.imageView.getLocationOnScreen(location);

            // The same Point object held by the owner at touch time is handed to both row
            // listeners.
            Point point = owner.point;

            float touchX = event.getX();
            float touchY = event.getY();

            // Rounding takes the nearest pixel, e.g. 120.6 becomes 121; the unrounded floats still
            // go to the row listeners.
            owner.pointX = Math.round(touchX);
            owner.pointY = Math.round(touchY);

            RelativeLayout viewGroup = (RelativeLayout)owner.getActivity().findViewById(R.id.popup);

            LayoutInflater layoutInflater = (LayoutInflater) owner.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popupView = layoutInflater.inflate(R.layout.tag_note_selection_popup, null);

            owner.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

            PopupWindow popupWindow = new PopupWindow(owner.getActivity());

            app.helper.PopupHelper.a(popupWindow, popupView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);

            TextView tag = (TextView)app.helper.PopupHelper.a(owner.pointY, 50, popupWindow, popupView, 0, owner.pointX, R.id.tag);

            TextView note = (TextView)popupView.findViewById(R.id.note);

            tag.setOnClickListener(new TagPopupClickListenerTagNote(owner, popupWindow, point, touchX, touchY));

            note.setOnClickListener(new NoteDismissClick(owner, popupWindow, point, touchX, touchY));
        }

        // Returning true for every action consumes the whole gesture, moves and ups included.
        return true;
    }
}
