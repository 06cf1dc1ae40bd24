/*
 * Close button on the providers screen's offline banner: it starts the fabScaleDown animation on
 * offlineLayout, hides the layout right away, and sets pendingQuery to the string "true".
 */
package app.profile.serviceprovider.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.service_provider.Service_Providers_Activity;

public class ServiceProvidersHideBannerClick implements View.OnClickListener
{
    public final Service_Providers_Activity activity;

    public ServiceProvidersHideBannerClick(Service_Providers_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.offlineLayout.startAnimation(activity.fabScaleDown);
        activity.offlineLayout.setVisibility(View.GONE);
        activity.pendingQuery = "true";
    }
}
