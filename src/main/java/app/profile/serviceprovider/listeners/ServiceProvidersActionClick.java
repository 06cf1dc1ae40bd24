/*
 * Back-button handler for the service providers screen: it keeps the activity it was built with
 * and calls its onBackPressed on each click, with no connection check.
 */
package app.profile.serviceprovider.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.service_provider.Service_Providers_Activity;

public class ServiceProvidersActionClick implements View.OnClickListener
{public final Service_Providers_Activity activity;

    public ServiceProvidersActionClick(Service_Providers_Activity activity){
        this.activity = activity;
    }

    /**
     * The header's back button: it leaves the screen.
     */
    @Override
    public void onClick(View view){
        activity.onBackPressed();
    }
}
