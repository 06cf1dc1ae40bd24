/*
 * Shows a tag's text in a popup at its stored position when a tag view is clicked. The view's
 * Integer tag indexes the static tag list and the fragment's x and y coordinate string lists. The
 * parsed values are kept in lastX and lastY, and the popup's text view gets a listener holding the
 * tag.
 */
package app.camera.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

public class TagPopupListener2 implements View.OnClickListener {
    public final app.camera.ui.CameraFragment5 tagFragment;

    public TagPopupListener2(app.camera.ui.CameraFragment5 tagFragment) {
        this.tagFragment = tagFragment;
    }

    @Override
    public void onClick(View v) {
        // The view must carry an Integer tag, and that index must be valid for all three lists.
        int currentPos = (Integer) v.getTag();
        String getvalue = app.camera.ui.CameraFragment5.tagList.get(currentPos);
        String xPoint = tagFragment.xCordinate.get(currentPos);
        String yPoint = tagFragment.yCordinate.get(currentPos);

        // Coordinates are parsed from strings, so a non-integer value throws NumberFormatException
        // before any popup appears.
        int x = Integer.parseInt(xPoint);
        int y = Integer.parseInt(yPoint);
        tagFragment.lastX = Math.round((float) x);
        tagFragment.lastY = Math.round((float) y);
        RelativeLayout layout = tagFragment.getActivity().findViewById(R.id.popup);
        LayoutInflater inflater =
                (LayoutInflater)
                        tagFragment
                                .getActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.tag_display_layout, null);
        tagFragment
                .getActivity()
                .overridePendingTransition(
                        R.anim.activity_open_translate, R.anim.activity_close_scale);
        PopupWindow popupWindow = new PopupWindow(tagFragment.getActivity());
        // -2 equals LayoutParams.WRAP_CONTENT, so the popup wraps its content.
        PopupHelper.configure(popupWindow, popupView, -2, -2, true);

        // NO_GRAVITY makes lastX and lastY offsets from the window's top-left.
        popupWindow.showAtLocation(
                popupView, Gravity.NO_GRAVITY, tagFragment.lastX, tagFragment.lastY);
        final TextView tagText = popupView.findViewById(R.id.tag_display_txt);
        tagText.setText(getvalue);

        tagText.setOnClickListener(new TagTextClickListener(tagFragment, getvalue));
    }
}
