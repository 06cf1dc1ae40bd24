/*
 * Handles a tap on a tag icon placed by ImageDetailFragment.showTagIcons: it uses the icon's index
 * to fetch that tag's text and position, records the rounded position in the fragment's tagX and
 * tagY, and shows the text in a PopupWindow built from tag_display_layout, whose text view gets a
 * TagTextClickListener.
 */
package app.image.large.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import app.helper.PopupHelper;

        public class TagClickListener2 implements View.OnClickListener {
                public final ImageDetailFragment owner;
                public TagClickListener2(ImageDetailFragment f){
                        this.owner = f;
                }
                @Override
                public void onClick(View v) {
                        // The tag must be the Integer index set by showTagIcons, and that index
                        // must be valid in tagList, xPositions and yPositions.
                        int pos = (Integer) v.getTag();
                        String tagDescription = owner.tagList.get(pos);
                        // Positions round to whole pixels; for example 87.6 becomes 88.
                        int tagX = Math.round(owner.xPositions.get(pos));
                        int tagY = Math.round(owner.yPositions.get(pos));
                        //add popup
                        owner.tagX = tagX;
                        owner.tagY = tagY;

                        RelativeLayout viewGroup = (RelativeLayout)owner.getActivity().findViewById(R.id.popup);
                        LayoutInflater layoutInflater =
                                (LayoutInflater)owner.getActivity()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View layoutTag = layoutInflater.inflate(R.layout.tag_display_layout, null);
                        owner.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale );
                        PopupWindow popoutWindow = new PopupWindow(owner.getActivity());
                        PopupHelper.setup(popoutWindow, layoutTag, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                        // The text view is found through PopupHelper using the fragment's tagX and
                        // tagY, so both are assigned before this call.
                        TextView tagDescriptionTxt = (TextView) PopupHelper.findTextView(owner.tagY, 120, popoutWindow, layoutTag, 0, owner.tagX, R.id.tag_display_txt);
                        tagDescriptionTxt.setText(tagDescription);
                        tagDescriptionTxt.setOnClickListener(new TagTextClickListener(owner));

                }
        }
