/*
 * Click handler for a tag view in CameraFragment3. The view's Integer tag is an index into the
 * static tagList and into the owner's xPositions and yPositions lists. The two position strings
 * become a screen point, stored in the owner's previewWidth and previewHeight. A popup showing the
 * tag title opens at that point, and tapping the title passes it to a TagClickListener.
 */
package app.camera.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

/**
 * Shows tag details when selected.
 */
public class TagPopupListener implements View.OnClickListener {
	public final CameraFragment3 owner;

	public TagPopupListener(CameraFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The view's tag must be an Integer that is a valid index in all three lists; otherwise
		// this throws.
		int tagIndex = (Integer)v.getTag();
		String tagTitle = CameraFragment3.tagList.get(tagIndex);
		String tagTxtLft = owner.xPositions.get(tagIndex);
		String tagTxtRgt = owner.yPositions.get(tagIndex);
		CameraFragment3 owner = this.owner;
		// The positions are parsed as whole numbers, so "120" gives 120.0; text such as "12.5"
		// throws NumberFormatException.
		float tagX = Integer.parseInt(tagTxtLft);
		float tagY = Integer.parseInt(tagTxtRgt);
		owner.previewWidth = Math.round(tagX);
		owner.previewHeight = Math.round(tagY);
		Math.round(tagX);
		Math.round(tagY);
		RelativeLayout popupLayout = (RelativeLayout) owner.getActivity().findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater)owner.getActivity().
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.tag_display_layout, null);
		owner.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
		PopupWindow popup = new PopupWindow(
				owner.getActivity());

		PopupHelper.setupPopup(popup, popupView,
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		// The popup is placed at the parsed point, for example (120, 300), measured from the
		// top-left of the window.
		popup.showAtLocation(popupView, Gravity.NO_GRAVITY, owner.previewWidth, owner.previewHeight);
		TextView txtTag = (TextView)popupView.findViewById(R.id.tag_display_txt);
		txtTag.setText(tagTitle);
		// The listener is set after the popup is shown and receives the same title text.
		txtTag.setOnClickListener(new TagClickListener(owner, tagTitle));
	}
}
