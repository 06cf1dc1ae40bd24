/*
 * Handles a tap on an icon from ImageLargeFragmentAlt.drawTags by showing a popup with that tag's
 * text. The icon's view tag indexes the fragment's parallel tagNames, xPositions and yPositions;
 * the rounded position is stored in popupX and popupY and passed to PopupHelper with a PopupWindow
 * built on tag_display_layout.
 */
package app.image.large.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

public class TagIconClickListener implements View.OnClickListener {

    private final ImageLargeFragmentAlt fragment;

    public TagIconClickListener(ImageLargeFragmentAlt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // The cast unboxes the Integer that drawTags stored; a view whose tag is not an Integer
        // makes it throw.
        int listIndex = (int) view.getTag();

        // The index must exist in all three lists; if tagNames and the position lists differ in
        // length, get throws here.
        String tagString = fragment.tagNames.get(listIndex);
        float xFloat = fragment.xPositions.get(listIndex);
        float yFloat = fragment.yPositions.get(listIndex);
        int x = Math.round(xFloat);
        int y = Math.round(yFloat);

        ImageLargeFragmentAlt fragment = this.fragment;

        if (fragment == null) {
            throw null;
        }

        fragment.popupX = Math.round(x);
        fragment.popupY = Math.round(y);

        int shadowXPosition = Math.round(x);
        int shadowYPosition = Math.round(y);

        RelativeLayout relativeLayout = fragment.getActivity().findViewById(R.id.popup);
        LayoutInflater popupInflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedView = popupInflater.inflate(R.layout.tag_display_layout, null);

        fragment.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        PopupWindow popupWindow = new PopupWindow(fragment.getActivity());
        PopupHelper.configure(popupWindow, inflatedView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        View textView = PopupHelper.showAndFindView(fragment.popupY, 120, popupWindow, inflatedView, 0,
                fragment.popupX, R.id.tag_display_txt);

        // The view returned for tag_display_txt must be a TextView for this cast to succeed.
        TextView tagTextView = (TextView) textView;
        tagTextView.setText(tagString);

        tagTextView.setOnClickListener(new PopupTextClickListener(fragment));
    }
}
