/*
 * Opens a small choice popup where the user touches the image area of an ImageTagFragment2. Only
 * ACTION_DOWN acts: it stores the rounded touch position in the fragment's xCoord and yCoord,
 * inflates tag_note_selection_popup into a new PopupWindow set up through PopupHelper.a, and gets
 * the tag option from a second PopupHelper.a call that receives those coordinates. The tag and
 * note options then get listeners that carry the popup, the fragment's screenPoint and the touch
 * position.
 */
package app.tagnote;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.helper.PopupHelper;
import com.synerio.app.synerio.R;

public class TagTouchListener implements View.OnTouchListener
{
    public final ImageTagFragment2 fragment;

    public TagTouchListener(ImageTagFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the down event opens a popup. Move and up events fall through to the return
        // statement.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = new int[2];
            fragment.imageView.getLocationOnScreen(location);
            Point screenPoint = fragment.screenPoint;
            // getX and getY are relative to the touched view, not to the screen.
            float x = motionEvent.getX();
            float y = motionEvent.getY();

            // Math.round rounds half up, so a touch at 12.5, 40.4 is stored as 13, 40.
            fragment.xCoord = Math.round(x);
            fragment.yCoord = Math.round(y);

            RelativeLayout viewGroup = (RelativeLayout) fragment.getActivity().findViewById(R.id.popup);
            LayoutInflater layoutInflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.tag_note_selection_popup, null);

            fragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

            PopupWindow popupWindow = new PopupWindow(fragment.getActivity());
            PopupHelper.a(popupWindow, popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // The rounded yCoord and xCoord are passed in along with the popup and its view; the
            // result is cast to the TextView for the tag option.
            TextView tag_txt = (TextView) PopupHelper.a(fragment.yCoord, 50, popupWindow, popupView, 0, fragment.xCoord, R.id.tag);
            TextView note_txt = popupView.findViewById(R.id.note);

            // These listeners receive the unrounded x and y, while the fragment's fields hold the
            // rounded values.
            tag_txt.setOnClickListener(new TagPopupDismissClick2(fragment, popupWindow, screenPoint, x, y));
            note_txt.setOnClickListener(new NotePopupClickListener(fragment, popupWindow, screenPoint, x, y));

        }
        // Returning true for every action consumes the whole gesture, so later events of the same
        // touch keep coming to this listener.
        return true;
    }
}
