package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

import app.resources2.util.NetworkUtils;

public class AllCustomersRetryClickListener implements
        View.OnClickListener {

    public final View_All_Customer_Activity activity;

    @Override
    public void onClick(View view) {

        // When offline, the click does nothing and connection_err stays visible. Otherwise it
        // is hidden before loadData runs.
        if (NetworkUtils.isNetworkAvailable(activity)) {

            activity.connection_err.setVisibility(View.GONE);
            activity.loadData();
        }
    }

    public AllCustomersRetryClickListener(View_All_Customer_Activity activity) {
        this.activity = activity;
    }
}
