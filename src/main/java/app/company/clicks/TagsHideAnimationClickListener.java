/*
 * Hides the tag listing's offline-mode layout on tap: it starts the scaleDownAnimation, sets the
 * layout GONE, and sets the activity's lastTag field to the string "true".
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.SP_Listing_By_Tags;

public class TagsHideAnimationClickListener implements View.OnClickListener {
    public final SP_Listing_By_Tags activity;

    public TagsHideAnimationClickListener(SP_Listing_By_Tags activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.offlineModeLayout.startAnimation(activity.scaleDownAnimation);
        activity.offlineModeLayout.setVisibility(View.GONE);
        activity.lastTag = "true";
    }
}
