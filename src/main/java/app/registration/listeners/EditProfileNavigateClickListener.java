/*
 * Leaves the edit-profile screen for a follow-up activity chosen by the profile's sourceScreen
 * value.
 */
package app.registration.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.consumer.Consumer_Details_Activity;
import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileNavigateClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;

    public EditProfileNavigateClickListener(Service_Provider_Edit_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the exact string "fromsecond" opens Consumer_Details_Activity and leaves the
            // profile in the back stack. Any other value opens MyCustomer_Activity, finishes the
            // profile and shows a toast. A null sourceScreen throws here, the catch swallows it,
            // and the tap does nothing.
            if (profile.sourceScreen.equals("fromsecond")) {
                Intent intent = new Intent(profile, Consumer_Details_Activity.class);
                profile.startActivity(intent);
            } else {
                Intent intent = new Intent(profile, MyCustomer_Activity.class);
                profile.startActivity(intent);
                profile.finish();
                Toast.makeText(profile, "Login Successfull", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Ignore
        }
    }
}
