/*
 * Click handler for an ImageSetPageFragment tag icon. It reads the icon's index to get the tag
 * text and view position, stores that position in extraCount and looperFlag, and shows the text in
 * a popup from tag_display_layout through PopupHelper.
 */
package app.image.large.tags;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

public class TagPopupOpener implements View.OnClickListener {
    public final ImageSetPageFragment fragment;

    public TagPopupOpener(ImageSetPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View popupView;
        RelativeLayout popupLayout;
        // The icon's tag holds its list index as an Integer, unboxed by the cast.
        int tagIndex = (int) view.getTag();
        // tagList, xPositions and yPositions must be index-aligned, or the text and position
        // belong to different tags.
        String tagName = this.fragment.tagList.get(tagIndex);
        int xCoord = Math.round(this.fragment.xPositions.get(tagIndex));
        int yCoord = Math.round(this.fragment.yPositions.get(tagIndex));
        // The x goes into extraCount and the y into looperFlag, both rounded to whole pixels.
        this.fragment.extraCount = xCoord;
        this.fragment.looperFlag = yCoord;

        int yPosition = Math.round(yCoord);
        int layoutWidth = Math.round(xCoord);

        popupLayout = this.fragment.getActivity().findViewById(R.id.popup);
        LayoutInflater inflater = (LayoutInflater) this.fragment.getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // With no parent given, the view is sized and placed by the popup.
        popupView = inflater.inflate(R.layout.tag_display_layout, null);
        // Chooses the animations for the activity's next transition.
        this.fragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        PopupWindow tagPopup = new PopupWindow(this.fragment.getActivity());
        // -2 means WRAP_CONTENT for width and height.
        PopupHelper.setup(tagPopup, popupView, -2, -2, true);
        // Receives y, a fixed 120, the popup, its view, 0, x and the text id, and the result is
        // cast to TextView.
        TextView tagTextView = (TextView) PopupHelper.findTextView(yPosition, 120, tagPopup, popupView, 0, layoutWidth, R.id.tag_display_txt);
        tagTextView.setText(tagName);
        // Clicks on the popup text go to PlaceholderClickListener.
        tagTextView.setOnClickListener(new PlaceholderClickListener(this.fragment));
    }
}
