/*
 * Opens the service-provider profile editor from the company profile. It tags the intent with a
 * "frompro" extra whose value is also "frompro".
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class ServiceProviderEditListener implements View.OnClickListener {
    public final Company_Profile_New activity;

    public ServiceProviderEditListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Service_Provider_Edit_Profile.class);
        // This extra is the only data sent; unlike the chat and contact listeners, no user id or
        // name is passed.
        intent.putExtra("frompro", "frompro");
        activity.startActivity(intent);
    }
}
