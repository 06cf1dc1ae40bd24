/*
 * Close button on the tags screen's offline banner: it starts fadeAnimation, hides the banner at
 * once, and sets pendingUrl to the string "true".
 */
package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Tags_Activity;

public class TagsHideBannerClick implements View.OnClickListener
{
    public final Tags_Activity activity;

    public TagsHideBannerClick(Tags_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.offlineModeLayout.startAnimation(activity.fadeAnimation);
        activity.offlineModeLayout.setVisibility(View.GONE);
        activity.pendingUrl = "true";
    }
}
