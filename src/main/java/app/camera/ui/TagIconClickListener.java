/*
 * Shows a popup for a tag icon tapped in CameraFragment2. The icon's Integer view tag is the index
 * into the fragment's static tagList and its xList and yList. The stored coordinates are parsed,
 * saved as popupX and popupY, and used to place a tag_display_layout popup that shows the tag
 * text.
 */
package app.camera.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

public class TagIconClickListener implements View.OnClickListener {
   public final CameraFragment2 fragment;
   public TagIconClickListener(CameraFragment2 fragment) {
      this.fragment = fragment;
   }
   @Override
   public void onClick(View view) {
      // The tag must be the Integer set by loadTags; any other type fails the cast.
      int selectedIndex = (Integer) view.getTag();
      String tagText = CameraFragment2.tagList.get(selectedIndex);
      String xPosStr = fragment.xList.get(selectedIndex);
      String yPosStr = fragment.yList.get(selectedIndex);
      // A non-numeric stored coordinate throws NumberFormatException here, and nothing in this
      // method catches it.
      int xPos = Integer.parseInt(xPosStr);
      int yPos = Integer.parseInt(yPosStr);
      fragment.popupX = Math.round(xPos);
      fragment.popupY = Math.round(yPos);
      fragment.popupX = Math.round(fragment.popupX);
      fragment.popupY = Math.round(fragment.popupY);
      RelativeLayout overlay = (RelativeLayout) fragment.getActivity().findViewById(R.id.popup);
      LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View popupView = inflater.inflate(R.layout.tag_display_layout, null);
      fragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
      PopupWindow popupWindow = new PopupWindow(fragment.getActivity());
      PopupHelper.configure(popupWindow, popupView, -2, -2, true);
      // Gravity 0 places the popup at x and y pixels from the window's top-left corner; an icon
      // stored at (40,90) gets its popup at (40,90).
      popupWindow.showAtLocation(popupView, 0, fragment.popupX, fragment.popupY);
      TextView tagTextView = (TextView) popupView.findViewById(R.id.tag_display_txt);
      tagTextView.setText(tagText);
      tagTextView.setOnClickListener(new NoOpClickListener(fragment, tagText));
   }
}
