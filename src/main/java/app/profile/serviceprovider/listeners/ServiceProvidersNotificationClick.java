/*
 * Notification button on the service providers screen: it opens Notification_Activity through a
 * plain intent with no extras or flags, and it does not finish the providers screen.
 */
package app.profile.serviceprovider.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.notification.Notification_Activity;
import com.synerio.app.synerio.profile.service_provider.Service_Providers_Activity;

public class ServiceProvidersNotificationClick implements View.OnClickListener
{
    public final Service_Providers_Activity activity;

    public ServiceProvidersNotificationClick(Service_Providers_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // No connection is checked before the notifications screen opens.
        Intent notifyIntent = new Intent(activity, Notification_Activity.class);
        activity.startActivity(notifyIntent);
    }
}
