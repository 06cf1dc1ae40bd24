/*
 * Shows the text of a tapped tag icon of a TagPreviewFragment in a popup. The icon's view tag
 * gives an index into the fragment's tagList, xPositions and yPositions. The rounded position is
 * stored on the fragment as tagX and tagY and passed with a fixed offset of 120 to PopupHelper,
 * together with the inflated tag display layout.
 */
package app.image.large.tags;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

public class LegacyTagClickListener implements View.OnClickListener {

    /**
     * Fragment used for this listener
     */
    public final TagPreviewFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public LegacyTagClickListener(final TagPreviewFragment afragment) {
        this.fragment = afragment;
    }

    /**
     * Handles the click event
     *
     */
    @Override
    public void onClick(final View view) {

        // The view tag must be an Integer index valid for all three lists: a missing tag fails on
        // unboxing, and an out-of-range one fails with an index error.
        int tagNumber = (Integer) view.getTag();
        String tagText = fragment.tagList.get(tagNumber);

        float tagXRaw = fragment.xPositions.get(tagNumber);
        float tagYRaw = fragment.yPositions.get(tagNumber);

        // Rounded to whole pixels, e.g. 87.5 becomes 88.
        int tagXInt = Math.round(tagXRaw);
        int tagYInt = Math.round(tagYRaw);

        int popUpMarginLeft = tagXInt;
        int popUpMarginTop = tagYInt;

        fragment.tagX = popUpMarginLeft;
        fragment.tagY = popUpMarginTop;

        int offsetYPos = 120;

        int textviewMarginLeft = tagXInt;
        int textviewMarginTop = tagYInt;

        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
        int popupWidth = -2;
        int popupHeight = -2;

        int popuplayoutID = R.id.popup;
        RelativeLayout popuplayout = (RelativeLayout) fragment.getActivity().findViewById(popuplayoutID);

        int popuplayoutfileID = R.layout.tag_display_layout;
        LayoutInflater popupSystemService = (LayoutInflater) fragment.getActivity().getSystemService(fragment.getActivity().LAYOUT_INFLATER_SERVICE);
        View popupLayout = popupSystemService.inflate(popuplayoutfileID, null);

        fragment.getActivity().overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        PopupWindow tagDisplayPopup = new PopupWindow(fragment.getActivity());
        PopupHelper.configure(tagDisplayPopup, popupLayout, popupWidth, popupHeight, true);
        // The helper's result is cast, so the view it returns for tag_display_txt must be a
        // TextView.
        final TextView tagDisplayTextview = (TextView)PopupHelper.findTextView(textviewMarginTop, offsetYPos, tagDisplayPopup, popupLayout, 0, textviewMarginLeft, R.id.tag_display_txt);
        tagDisplayTextview.setText(tagText);

        // Tapping the shown text does nothing.
        tagDisplayTextview.setOnClickListener(new EmptyLegacyTagClickListener(fragment));

    }
}
