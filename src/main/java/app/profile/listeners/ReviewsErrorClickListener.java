package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;

public class ReviewsErrorClickListener implements
        View.OnClickListener {

    public final Customer_Reviews_Activity
            activity;

    @Override
    public void onClick(View view) {

        // The error view reloads nothing; the click only hands off to the activity's navigator.
        activity.navigator.navigate();
    }

    public ReviewsErrorClickListener(Customer_Reviews_Activity
                                             activity) {

        this.activity = activity;
    }
}
