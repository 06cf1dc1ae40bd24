/*
 * Handles a touch down on TagNoteFragment4's image. It slides the shared horizontal strip down,
 * records the image's screen position and the rounded touch point in host fields, and moves the
 * host's touchPoint to the anchor below the touch. It then shows a tag-or-note choice popup. Both
 * options get the same popup, anchor and raw coordinates, so either handler can close it and open
 * its follow-up.
 */
package app.tagnote;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.camera.storage.AnimationHost;
import app.camera.storage.HideAnimationListener;
import app.helper.PopupHelper;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class TagSlideTouch implements View.OnTouchListener {
    public final TagNoteFragment4 host;

    public TagSlideTouch(TagNoteFragment4 host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN does any work; every other action is still consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // Slide the horizontal tag strip down
            AnimationHost animHelper = host.imageLoader;
            HorizontalScrollView tagStrip = Image_Taging_Sliding.imagesView;
            // The slide-down animation is stored in the helper's animation field and given a
            // HideAnimationListener over the strip.
            animHelper.animation = AnimationUtils.loadAnimation(animHelper.context, R.anim.slide_down_layout);
            AnimationUtils.loadAnimation(animHelper.context, R.anim.slide_up_layout);
            animHelper.animation.setAnimationListener(new HideAnimationListener(animHelper, 0, tagStrip));
            // Animates the strip to a vertical translation of 140 pixels over 500 ms; the
            // translationYBy(0) step adds no offset.
            tagStrip.animate().translationYBy(0.0F).translationY(140.0F).setDuration(500L);

            int[] location = new int[2];
            host.imageView.getLocationOnScreen(location);
            // The image's screen x and y are stored in imageWidth and imageHeight as they stand.
            host.imageWidth = location[0];
            host.imageHeight = location[1];

            // Capture touch coordinates
            Point screenTapPoint = host.touchPoint;
            float iconTapX = event.getX();
            float iconTapY = event.getY();
            // Example: a touch at (120.6, 80.4) stores lastX 121 and lastY 80.
            host.lastX = Math.round(iconTapX);
            host.lastY = Math.round(iconTapY);

          // Popup anchor lies 350 below the touch point
          int[] coordinate = new int[2];
          int roundedX = Math.round(iconTapX);
          int roundedY = Math.round(iconTapY);
          coordinate[0] = roundedX;
          coordinate[1] = roundedY + 350;

            int coordinateX = coordinate[0];
            int coordinateY = coordinate[1];
            // The host's Point is modified in place. With the example above it becomes (121, 430),
            // and the host keeps seeing that value.
            screenTapPoint.x = coordinateX;
            screenTapPoint.y = coordinateY;

            RelativeLayout layoutT = host.getActivity().findViewById(R.id.popup);
            LayoutInflater layoutInflaterT = (LayoutInflater) host.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View insertPopupViewT = layoutInflaterT.inflate(R.layout.tag_note_selection_popup, null);
            host.getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

            PopupWindow popupWindowT = new PopupWindow(host.getActivity());
            // PopupHelper shows the window with the inflated selection layout before its options
            // are wired.
            PopupHelper.showPopup(popupWindowT, insertPopupViewT, 0xfffffffe, 0xfffffffe, true);

            // Given lastY, 50 and lastX; the returned view is used as the tag option.
            TextView tagOptionT = (TextView) PopupHelper.addPopupOption(host.lastY, 50,
                    popupWindowT, insertPopupViewT, 0, host.lastX, R.id.tag);
            TextView noteOptionT = insertPopupViewT.findViewById(R.id.note);

            // Tag opens the insert popup in "Tag" mode and Note in "Note" mode, both at the shared
            // anchor.
            tagOptionT.setOnClickListener(new TagDismissHandler(host, popupWindowT, screenTapPoint, iconTapX, iconTapY));
            noteOptionT.setOnClickListener(new NoteDismissHandler(host, popupWindowT, screenTapPoint, iconTapX, iconTapY));
          // Consuming the down event keeps this listener receiving the rest of the gesture.
          return true;
      }
      return true;
    }
}
