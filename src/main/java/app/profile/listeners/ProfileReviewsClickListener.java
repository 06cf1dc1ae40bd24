/*
 * Opens the customer-reviews screen for the user shown on the profile, passing their name and id
 * as "user_name" and "user_id" extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class ProfileReviewsClickListener implements
        View.OnClickListener {

    public final Indivisual_Profile_Without_Login
            login;

    @Override
    public void onClick(View view) {

        Intent reviewsIntent =
                new Intent(login,
                        Customer_Reviews_Activity.class);
        // Both values are read from the profile screen at click time, so the latest loaded user is
        // sent each time.
        reviewsIntent.putExtra("user_name",
                login.userName);
        reviewsIntent.putExtra("user_id",
                login.userId);
        login.startActivity(reviewsIntent);
    }

    public ProfileReviewsClickListener(Indivisual_Profile_Without_Login
                                               login) {

        this.login = login;
    }
}
