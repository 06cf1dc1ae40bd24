/*
 * Click listener on the profile feed that opens the service providers screen for the shown user,
 * sending userIdValue as "user_id" and userName as "user_name".
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;
import com.synerio.app.synerio.profile.service_provider.Service_Providers_Activity;

public class OpenServiceProvidersListener implements View.OnClickListener {
    public final User_Profile_Feed owner;

    public OpenServiceProvidersListener(User_Profile_Feed owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, Service_Providers_Activity.class);
        intent.putExtra("user_id", owner.userIdValue);
        intent.putExtra("user_name", owner.userName);
        owner.startActivity(intent);
    }
}
