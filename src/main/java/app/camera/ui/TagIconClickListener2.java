/*
 * Shows a popup with a tag's text at the tag's coordinates when a tag icon from
 * CameraFragment4.restoreSavedTags is tapped.
 */
package app.camera.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;

public class TagIconClickListener2 implements View.OnClickListener {

    public final CameraFragment4 fragment;

    public TagIconClickListener2(CameraFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tag is the index set in restoreSavedTags, so it selects the matching entries of the
        // text and coordinate lists.
        int position = (Integer) v.getTag();
        // The text comes from the static tagTexts list, not tagNotes.
        final String tag_note = CameraFragment4.tagTexts.get(position);
        String new_tag_x = fragment.xCoords.get(position);
        String new_tag_y = fragment.yCoords.get(position);
        // Coordinates are stored as strings; a non-numeric value throws NumberFormatException
        // here.
        int xCordinate = Integer.parseInt(new_tag_x);
        int yCordinate = Integer.parseInt(new_tag_y);

        // Math.round on an int gives the same value back, so popupX and popupY equal the parsed
        // coordinates.
        fragment.popupX = Math.round(xCordinate);
        fragment.popupY = Math.round(yCordinate);

        int displayX = Math.round(xCordinate);
        int displayY = Math.round(yCordinate);

        RelativeLayout layoutOfPopup = (RelativeLayout) fragment.getHostActivity().findViewById(R.id.popup);
        LayoutInflater inflater = (LayoutInflater) fragment.getHostActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.tag_display_layout, null);

        fragment.getHostActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        PopupWindow popup = new PopupWindow(fragment.getHostActivity());
        // -2 is the WRAP_CONTENT constant, so the popup sizes to its content.
        PopupHelper.setupPopup(popup, layout, -2, -2, true);
        // NO_GRAVITY treats the stored coordinates as an offset from the window's top-left corner.
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, fragment.popupX, fragment.popupY);
        TextView textLabel = (TextView) layout.findViewById(R.id.tag_display_txt);
        textLabel.setText(tag_note);
        // Tapping the label passes this tag's text to LabelClickListener.
        textLabel.setOnClickListener(new LabelClickListener(fragment, tag_note));
    }

}
