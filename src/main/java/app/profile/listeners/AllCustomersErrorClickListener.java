package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

public class AllCustomersErrorClickListener implements
        View.OnClickListener {

    public final View_All_Customer_Activity activity;

    @Override
    public void onClick(View view) {

        // The error view retries nothing itself; the click only hands off to the activity's
        // navigator.
        activity.navigator.navigate();
    }

    public AllCustomersErrorClickListener(View_All_Customer_Activity activity) {
        this.activity = activity;
    }
}
