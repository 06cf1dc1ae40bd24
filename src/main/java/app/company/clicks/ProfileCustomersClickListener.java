/*
 * Opens Customer_Activity for the owner of the company shown on the logged-out profile screen.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.customers.Customer_Activity;

public class ProfileCustomersClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login profile;

    public ProfileCustomersClickListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(profile, Customer_Activity.class);
        // Only the id is sent. Unlike most of the neighbouring listeners, this one adds no
        // "user_name" extra.
        intent.putExtra("user_id", profile.ownerUserId);
        profile.startActivity(intent);
    }
}
