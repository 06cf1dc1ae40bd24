/*
 * Opens Categories_List_Activity for the company shown in Comapny_Profile_Without_Login, passing
 * userNameValue and ownerUserId.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.profile.contact_info.Categories_List_Activity;

public class ProfileCategoriesClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login profile;

    public ProfileCategoriesClickListener(Comapny_Profile_Without_Login profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(profile, Categories_List_Activity.class);
        intent.putExtra("user_name", profile.userNameValue);
        // The "user_id" key carries ownerUserId, the id of the viewed profile's owner, not the
        // session user's id.
        intent.putExtra("user_id", profile.ownerUserId);
        profile.startActivity(intent);
    }
}
