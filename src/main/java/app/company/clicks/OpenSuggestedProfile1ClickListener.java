/*
 * Opens Indivisual_Profile_Without_Login for the user whose userId is held by entry 1 of the
 * logged-out company profile's albumList. That id is passed as the user_id extra, and no other
 * field is read.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class OpenSuggestedProfile1ClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public OpenSuggestedProfile1ClickListener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If albumList has fewer than two entries, the exception is caught and the tap does
        // nothing.
        try {
            String posterId = activity.albumList.get(1).userId;
            Intent intent = new Intent(activity, Indivisual_Profile_Without_Login.class);
            intent.putExtra("user_id", posterId);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
