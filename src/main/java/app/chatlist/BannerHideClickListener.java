/*
 * Hides the offline-mode banner with the scale-down animation and records the dismissal by setting
 * the activity's pendingTag to the string "true".
 */
package app.chatlist;

import android.view.View;

import com.synerio.app.synerio.chat_listing.User_Chat_Listing;

public class BannerHideClickListener implements View.OnClickListener {
    public final User_Chat_Listing activity;

    @Override
    public void onClick(View v) {
        activity.offlineModeLayout.startAnimation(activity.fabScaleDownAnim);
        activity.offlineModeLayout.setVisibility(View.GONE);
        activity.pendingTag = "true";
    }

    public BannerHideClickListener(User_Chat_Listing activity) {
        this.activity = activity;
    }
}
