/*
 * Handles taps on the tag icons that CameraFragment8.loadTagIcons places. The tapped view's
 * integer tag indexes tagNames and the fragment's coordinate lists; the parsed coordinates are
 * stored in popupX and popupY and used to show a tag_display_layout PopupWindow holding the tag
 * name.
 */
package app.camera.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

public class TagIconClickListener3 implements View.OnClickListener {
    public final CameraFragment8 cameraFragment;
    // shows the tag name in a popup at the tag's saved position
    public void onClick(View view) {
        // The tag must be the Integer index set by loadTagIcons; an index past the end of any of
        // the three lists throws.
        int j = (Integer) view.getTag();
        String tabName = CameraFragment8.tagNames.get(j);
        String xCod = cameraFragment.xCoordinateList.get(j);
        String yCod = cameraFragment.yCoordinateList.get(j);
        CameraFragment8 fragment = cameraFragment;
        // Parsed ints pass through Math.round unchanged for ordinary pixel values, e.g. "120"
        // becomes popupX 120.
        fragment.popupX = Math.round(Integer.parseInt(xCod));
        fragment.popupY = Math.round(Integer.parseInt(yCod));
        float xNew = Math.round(Integer.parseInt(xCod));
        float yNew = Math.round(Integer.parseInt(yCod));
        RelativeLayout popupRetake = cameraFragment.getActivity().findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) cameraFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View tagLayout = layoutInflater.inflate(R.layout.tag_display_layout, null);
        cameraFragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        final PopupWindow mPopupWindow;

        mPopupWindow = new PopupWindow(cameraFragment.getActivity());
        PopupHelper.configurePopup(mPopupWindow, tagLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With NO_GRAVITY the x and y are offsets from the window's top-left corner, so the
        // popup's corner lands at the saved coordinates.
        mPopupWindow.showAtLocation(tagLayout, Gravity.NO_GRAVITY, cameraFragment.popupX, cameraFragment.popupY);
        TextView popUpText = tagLayout.findViewById(R.id.tag_display_txt);
        popUpText.setText(tabName);
        // Tapping the popup text passes this tag's name on to StringClickListener.
        popUpText.setOnClickListener(new StringClickListener(fragment, tabName));
    };
    public TagIconClickListener3(CameraFragment8 cameraFragment) {
        this.cameraFragment = cameraFragment;
    }
}
