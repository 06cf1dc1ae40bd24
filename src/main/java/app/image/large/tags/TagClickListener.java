/*
 * Shows the text of a tapped tag icon of an ImageLargeFragment in a popup. addTagIcons stores each
 * icon's index as its view tag, and that index selects the text from tagTexts and the position
 * from xCoords and yCoords. The rounded position is kept on the fragment as popupX and popupY and
 * passed with a fixed offset of 120 to PopupHelper, along with the inflated tag display layout.
 */
package app.image.large.tags;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

public class TagClickListener implements View.OnClickListener {

    /**
     * Fragment used for this listener
     */
    public final ImageLargeFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public TagClickListener(final ImageLargeFragment afragment) {
        this.fragment = afragment;
    }

    /**
     * Handles the click event
     *
     */
    @Override
    public void onClick(final View view) {

        // Icons are tagged in the same pass that reads xCoords, so the index stays valid until the
        // lists are cleared.
        int tagNumber = (Integer) view.getTag();
        String tagText = fragment.tagTexts.get(tagNumber);

        float tagXRaw = fragment.xCoords.get(tagNumber);
        float tagYRaw = fragment.yCoords.get(tagNumber);

        // Rounded to whole pixels, e.g. 87.5 becomes 88.
        int tagXInt = Math.round(tagXRaw);
        int tagYInt = Math.round(tagYRaw);

        int popUpMarginLeft = tagXInt;
        int popUpMarginTop = tagYInt;

        fragment.popupX = popUpMarginLeft;
        fragment.popupY = popUpMarginTop;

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

        // Taps on the shown text are ignored.
        tagDisplayTextview.setOnClickListener(new EmptyTagClickListener(fragment));

    }
}
