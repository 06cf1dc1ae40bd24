package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

public class AllCustomersHideClickListener implements
        View.OnClickListener {

    public final View_All_Customer_Activity activity;

    @Override
    public void onClick(View view) {

        // offlineMode becomes GONE right after the animation starts. strValidation stores
        // the string "true", so compare it as text.
        activity.offlineMode.startAnimation
                (activity.scaleAnimation);
        activity.offlineMode.setVisibility(View.GONE);
        activity.strValidation = "true";
    }

    public AllCustomersHideClickListener(
            View_All_Customer_Activity activity) {

        this.activity = activity;
    }
}
