/*
 * Opens a tag-or-note choice popup where the user presses the SpsEditFragment's image. Only
 * ACTION_DOWN does work. The touch coordinates are rounded into owner.popupX and popupY, and the
 * tag_note_selection_popup layout is inflated into a new PopupWindow. Its tag and note rows get
 * listeners carrying the popup, owner.screenPoint and the raw float coordinates.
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

public class NoteTouchListener implements View.OnTouchListener {

    public final SpsEditFragment owner;

    public NoteTouchListener(final SpsEditFragment owner) {
        this.owner = owner;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {

            int[] location = new int[2];

            owner.imageView.getLocationOnScreen(location);

            // The Point object the owner holds at touch time is passed to both row listeners.
            Point point = owner.screenPoint;

            float touchX = event.getX();
            float touchY = event.getY();

            // Rounded to the nearest pixel, e.g. 45.4 becomes 45; the listeners still receive the
            // unrounded floats.
            owner.popupX = Math.round(touchX);
            owner.popupY = Math.round(touchY);

            RelativeLayout viewGroup = (RelativeLayout)owner.getActivity().findViewById(R.id.popup);

            LayoutInflater layoutInflater = (LayoutInflater) owner.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popupView = layoutInflater.inflate(R.layout.tag_note_selection_popup, null);

            owner.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

            PopupWindow popupWindow = new PopupWindow(owner.getActivity());

            app.helper.PopupHelper.a(popupWindow, popupView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);

            TextView tag = (TextView)app.helper.PopupHelper.a(owner.popupY, 50, popupWindow, popupView, 0, owner.popupX, R.id.tag);

            TextView note = (TextView)popupView.findViewById(R.id.note);

            tag.setOnClickListener(new TagPopupClickListenerTagNote6(owner, popupWindow, point, touchX, touchY));

            note.setOnClickListener(new NotePopupDismissClick6(owner, popupWindow, point, touchX, touchY));
        }

        // Returning true for every action consumes the whole gesture, including moves and ups.
        return true;
    }
}
