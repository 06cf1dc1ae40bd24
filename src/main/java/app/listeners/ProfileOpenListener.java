/*
 * Opens a company profile from the reviews screen, picking the editable or the public profile
 * screen by comparing the owner id with the stored user id.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class ProfileOpenListener implements View.OnClickListener {

    private final Customer_Reviews reviews;

    public ProfileOpenListener(Customer_Reviews reviews) {
        this.reviews = reviews;
    }

    @Override
    public void onClick(View v) {
        // Open user or company profile based on ownership
        if (!reviews.ownerId.equals("")) {
            // A missing stored id reads as "", which never equals the non-empty owner id, so the
            // public screen opens.
            String userId = reviews.preferenceHelper.preferences.getString("user_id", "");
            Intent openTypeIntent;
            // For example owner "42" and stored "42" open Company_Profile_New; stored "17" opens
            // Comapny_Profile_Without_Login. An empty owner id opens nothing.
            if (reviews.ownerId.equals(userId)) {
                openTypeIntent = new Intent(reviews, Company_Profile_New.class);
            } else {
                openTypeIntent = new Intent(reviews, Comapny_Profile_Without_Login.class);
            }
            openTypeIntent.putExtra("user_id", reviews.ownerId);
            reviews.startActivity(openTypeIntent);
        }
    }
}
