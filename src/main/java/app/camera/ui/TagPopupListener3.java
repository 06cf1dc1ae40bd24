package app.camera.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;

/**
 * Shows a popup with a tag's text at the tag's stored coordinates.
 */
public class TagPopupListener3 implements View.OnClickListener {

    public final CameraFragment cameraFragment;

    // Constructor to pass the instance of CameraFragment
    public TagPopupListener3(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onClick(View v) {
        // Get the tag position from the view's tag
        int tagIndex = (Integer) v.getTag();

        // Retrieve the tag value and coordinates from the lists
        String tagText = CameraFragment.tagList.get(tagIndex);
        String xCoord = cameraFragment.xCoordList.get(tagIndex);
        String yCoord = cameraFragment.yCoordList.get(tagIndex);

        // Popup position from the stored tag coordinates
        int xValue = Integer.parseInt(xCoord);
        int yValue = Integer.parseInt(yCoord);
        float x = xValue;
        // cameraWidth and cameraHeight receive the popup's x and y. The float round trip leaves
        // ints up to 2^24 unchanged, e.g. 250 stays 250.
        cameraFragment.cameraWidth = Math.round(x);
        float y = yValue;
        cameraFragment.cameraHeight = Math.round(y);
        Math.round(x);
        Math.round(y);

        // Open the tag PopupWindow
        RelativeLayout layout = cameraFragment.getActivity().findViewById(R.id.popup);
        LayoutInflater inflater = (LayoutInflater) cameraFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout1 = inflater.inflate(R.layout.tag_display_layout, null);
        cameraFragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        final PopupWindow popUp = new PopupWindow(cameraFragment.getActivity());
        PopupHelper.configurePopup(popUp, layout1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With NO_GRAVITY, x and y are offsets from the window's top-left corner.
        popUp.showAtLocation(layout1, Gravity.NO_GRAVITY, cameraFragment.cameraWidth, cameraFragment.cameraHeight);

        // Find the tag display TextView and set the tag text
        TextView spinTxt = layout1.findViewById(R.id.tag_display_txt);
        spinTxt.setText(tagText);

        // Set the click listener for the tag text
        spinTxt.setOnClickListener(new NoteClickListener(cameraFragment, tagText));
    }
}
