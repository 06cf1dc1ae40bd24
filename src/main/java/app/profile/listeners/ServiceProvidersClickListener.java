/*
 * Opens the service-providers screen for the user shown on the profile, passing only that user's
 * id as "user_id".
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;
import com.synerio.app.synerio.profile.service_provider.Service_Providers_Activity;

public class ServiceProvidersClickListener implements
        View.OnClickListener {

    public final Indivisual_Profile_Without_Login
            login;

    @Override
    public void onClick(View view) {

        Intent serviceIntent =
                new Intent(login,
                        Service_Providers_Activity.class);
        // Unlike the followers and reviews intents from the same profile screen, no "user_name"
        // extra is attached here.
        serviceIntent.putExtra("user_id",
                login.userId);
        login.startActivity(serviceIntent);
    }

    public ServiceProvidersClickListener(Indivisual_Profile_Without_Login
                                                 login) {

        this.login = login;
    }
}
