/*
 * Starts Review_Activity on tap, passing the logged-out company profile's userNameValue and
 * ownerUserId as the user_name and user_id extras. Both are read at click time, so they must be
 * set before a tap.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.company.reviews.Review_Activity;

public class OpenReviewsClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public OpenReviewsClickListener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Review_Activity.class);
        intent.putExtra("user_name", activity.userNameValue);
        intent.putExtra("user_id", activity.ownerUserId);
        activity.startActivity(intent);
    }
}
