/*
 * Shows one tag's text in a popup placed at that tag's stored position. The clicked view's tag
 * holds an index into the static tagList and into the owner's xCoordinates and yCoordinates lists.
 * The coordinate strings at that index are parsed as integers, stored in previewWidth and
 * previewHeight, and used as the popup's x and y.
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

public class TagPopupClickListener implements View.OnClickListener {
    public final CameraFragment7 owner;

    public TagPopupClickListener(CameraFragment7 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must be a non-null Integer, and pos must be within range for all three
        // lists.
        int pos = (Integer) view.getTag();

        String tag = CameraFragment7.tagList.get(pos);
        String x = owner.xCoordinates.get(pos);
        String y = owner.yCoordinates.get(pos);
        CameraFragment7 f = owner;
        // Coordinates must be whole-number text. "120" gives 120, while "120.5" makes parseInt
        // throw. Math.round then returns screen-sized values unchanged.
        int left = Integer.parseInt(x);
        int top = Integer.parseInt(y);
        f.previewWidth = Math.round(left);
        f.previewHeight = Math.round(top);
        int left2 = Math.round(left);
        int top2 = Math.round(top);
        RelativeLayout activityView = (RelativeLayout) f.getActivity().findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) f.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View customView = layoutInflater.inflate(R.layout.tag_display_layout, null);
        f.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        final PopupWindow mPopupWindow = new PopupWindow(f.getActivity());

        PopupHelper.setupPopup(mPopupWindow, customView, -2, -2, true);
        mPopupWindow.showAtLocation(customView, Gravity.NO_GRAVITY, f.previewWidth, f.previewHeight);

        TextView tagItem = (TextView) customView.findViewById(R.id.tag_display_txt);
        tagItem.setText(tag);
        tagItem.setOnClickListener(new NoOpClickListener3(f, tag));
    }
}
