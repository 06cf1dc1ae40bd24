/*
 * Opens a tag-or-note choice popup on a touch down. The rounded touch position is stored in the
 * host's popupX and popupY fields. The popup's two options are wired to listeners that receive the
 * popup, the host's screenSize point and the raw touch coordinates.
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

import app.helper.PopupHelper;
import com.synerio.app.synerio.R;

public class SpsTouchPopup implements View.OnTouchListener{
    public final TagNoteFragment3 host;

    public SpsTouchPopup(TagNoteFragment3 host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN opens a popup; other actions are consumed without effect.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = new int[2];
            host.imageView.getLocationOnScreen(location);
            // The host's own Point object is handed on, not a copy, so changes made by the
            // listeners show up in the host.
            Point screenTapPoint = host.screenSize;
            float iconTapX = event.getX();
            float iconTapY = event.getY();
            // Example: a touch at (120.6, 80.4) stores popupX 121 and popupY 80.
            host.popupX = Math.round(iconTapX);
            host.popupY = Math.round(iconTapY);

            RelativeLayout layout = host.getActivity().findViewById(R.id.popup);
            LayoutInflater layoutInflater = (LayoutInflater) host.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.tag_note_selection_popup, null);
            host.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

            PopupWindow popupWindow = new PopupWindow(host.getActivity());
            // The popup is shown before the options are wired; PopupHelper receives the window,
            // its content view and both size arguments.
            PopupHelper.showPopup(popupWindow, popupView, 0xfffffffe, 0xfffffffe, true);

            // Gives PopupHelper the stored popup position and 50, and uses the view it returns as
            // the tag option.
            TextView tagOption = (TextView) PopupHelper.addPopupOption(host.popupY, 50,
                    popupWindow, popupView, 0, host.popupX, R.id.tag);
            TextView noteOption = popupView.findViewById(R.id.note);

            // Both options share the same popup, point and coordinates, so either choice can
            // dismiss this popup and place its follow-up at the same spot.
            tagOption.setOnClickListener(new TagOptionClickListener(host, popupWindow, screenTapPoint, iconTapX, iconTapY));
            noteOption.setOnClickListener(new NotePopupClickListener2(host, popupWindow, screenTapPoint, iconTapX, iconTapY));
        }
        // Returning true for every action consumes all touches on this view.
        return true;
    }
}
