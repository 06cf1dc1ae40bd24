/*
 * Swipe-to-refresh handler for the providers screen: a pull only sets swipeRefreshLayout back to
 * not refreshing, so the spinner stops and no providers are reloaded.
 */
package app.profile.serviceprovider.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.profile.service_provider.Service_Providers_Activity;

public class ServiceProvidersRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final Service_Providers_Activity activity;

    public ServiceProvidersRefreshListener(Service_Providers_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(){
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
