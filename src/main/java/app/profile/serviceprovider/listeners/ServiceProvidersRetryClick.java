/*
 * Retry button for the providers screen's offline state: when a connection is reported, it shows
 * trendingLayout, hides noConnectionLayout and reloads through loadProviders; with no connection
 * the click changes nothing.
 */
package app.profile.serviceprovider.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.service_provider.Service_Providers_Activity;

public class ServiceProvidersRetryClick implements View.OnClickListener
{public final Service_Providers_Activity activity;

    public ServiceProvidersRetryClick(Service_Providers_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(NetworkUtils.isConnected(activity))
        {
            activity.trendingLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.loadProviders();
        }
    }
}
