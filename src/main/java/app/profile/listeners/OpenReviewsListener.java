/*
 * Click listener on the profile feed that opens the customer reviews screen for the shown user,
 * sending the owner's userName and userIdValue as the "user_name" and "user_id" extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class OpenReviewsListener implements View.OnClickListener {
    public final User_Profile_Feed owner;

    public OpenReviewsListener(User_Profile_Feed owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent reviewsIntent = new Intent(owner, Customer_Reviews_Activity.class);
        reviewsIntent.putExtra("user_name", owner.userName);
        reviewsIntent.putExtra("user_id", owner.userIdValue);
        owner.startActivity(reviewsIntent);
    }
}
