package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Categories_List_Activity;

public class CategoriesHideBannerClick implements View.OnClickListener
{
    public final Categories_List_Activity activity;

    public CategoriesHideBannerClick(Categories_List_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The animation is started before the banner is hidden, and message is then set to the
        // string "true".
        activity.offlineModeLayout.startAnimation(activity.fabScaleDown);
        activity.offlineModeLayout.setVisibility(View.GONE);
        activity.message = "true";
    }
}
