/*
 * On a touch-down over the host's image, opens a small popup offering Tag and Note choices at the
 * touch point. The touch position is rounded into the host's popupX and popupY fields, which
 * SpsTagNoteSaveListener later stores as the new item's coordinates. Each choice gets a listener
 * carrying this popup, the host's screen size and the unrounded touch coordinates.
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

public class ShowPopupTouchListener implements View.OnTouchListener {
    private final SpsDialogFragment host;

    public ShowPopupTouchListener(SpsDialogFragment host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN opens a popup, so a single touch opens at most one popup.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // get the position of the image view within the screen

            int[] viewPosition = new int[2];
            this.host.imageView.getLocationOnScreen(viewPosition);
            // store screen point
            final Point point = this.host.screenSize;
            final RelativeLayout layout = (RelativeLayout) this.host.getActivity().findViewById(R.id.popup);
            LayoutInflater layoutInflater
                    = (LayoutInflater) this.host.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.tag_note_selection_popup, null);
            this.host.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            final PopupWindow popup = new PopupWindow(this.host.getActivity());
            PopupHelper.setupPopup(popup, popupView, -2, -2, true);
            // getX and getY are relative to the touched view, not to the screen.
            final float x = motionEvent.getX();
            final float y = motionEvent.getY();
            // Rounded to whole pixels; for example, a touch at (120.6, 80.4) stores popupX 121 and
            // popupY 80.
            host.popupX = Math.round(x);
            host.popupY = Math.round(y);
            // The helper receives the rounded touch point and returns the view with id tag from
            // popupView.
            TextView tagOption = (TextView) PopupHelper.showAtAndFind(host.popupY, 50, popup, popupView, 0, host.popupX, R.id.tag);

            TextView noteOption = (TextView) popupView.findViewById(R.id.note);


            // Both choices get the same popup, point and float coordinates, so either one has what
            // it needs to act on the touched spot.
            tagOption.setOnClickListener(new TagPopupClickListener(this.host, popup, point, x, y));
            noteOption.setOnClickListener(new NotePopupDismissClick(this.host, popup, point, x, y));
        }

        // True is returned for every action, so move and up events are consumed too, even though
        // they open nothing.
        return true;
    }
}
