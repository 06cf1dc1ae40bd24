/*
 * Shows a tag's text in a popup at that tag's stored screen position when a tag view is clicked.
 * The clicked view's Integer tag is an index into three parallel lists: the static tag texts and
 * the fragment's x and y coordinate strings. The parsed coordinates are stored on the fragment
 * before the popup is placed there, and the popup's text view gets its own click listener.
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

public class ImageTagPopupListener implements View.OnClickListener {
    public final app.camera.ui.CameraFragment6 tagListFragment;

    public ImageTagPopupListener(app.camera.ui.CameraFragment6 tagListFragment) {
        this.tagListFragment = tagListFragment;
    }

    @Override
    public void onClick(View v) {
        // The view must carry an Integer tag; any other tag type fails this cast.
        int currentPos = (Integer) v.getTag();
        String getvalue = app.camera.ui.CameraFragment6.tagList.get(currentPos);
        String xPoint = tagListFragment.xCoords.get(currentPos);
        String yPoint = tagListFragment.yCoords.get(currentPos);
        // Coordinates are stored as strings, so a value such as "12.5" or an empty string throws
        // NumberFormatException here.
        int x = Integer.parseInt(xPoint);
        int y = Integer.parseInt(yPoint);
        tagListFragment.popupX = Math.round((float) x);
        tagListFragment.screenCounter = Math.round((float) y);

        RelativeLayout layout = tagListFragment.getActivity().findViewById(R.id.popup);
        LayoutInflater inflater =
                (LayoutInflater)
                        tagListFragment
                                .getActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.tag_display_layout, null);
        tagListFragment
                .getActivity()
                .overridePendingTransition(
                        R.anim.activity_open_translate, R.anim.activity_close_scale);
        PopupWindow popupWindow = new PopupWindow(tagListFragment.getActivity());
        // -2 equals LayoutParams.WRAP_CONTENT, so the popup is sized to its content.
        PopupHelper.configure(popupWindow, popupView, -2, -2, true);

        // With NO_GRAVITY the stored x and y are taken as offsets from the window's top-left, so
        // "120" and "340" place it at 120, 340.
        popupWindow.showAtLocation(
                popupView, Gravity.NO_GRAVITY, tagListFragment.popupX, tagListFragment.screenCounter);
        final TextView tagText = popupView.findViewById(R.id.tag_display_txt);
        tagText.setText(getvalue);

        // The tag text is passed on so the text view's listener has the value shown.
        tagText.setOnClickListener(new NoOpClickListener2(tagListFragment, getvalue));
    }
}
