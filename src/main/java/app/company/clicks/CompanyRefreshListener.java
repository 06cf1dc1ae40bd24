/*
 * Handles pull-to-refresh on the company profile. When the network is up it empties three lists
 * and refetches; otherwise it shows a no-connection toast.
 */
package app.company.clicks;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Company_Profile_New;

public class CompanyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Company_Profile_New activity;

    public CompanyRefreshListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // The lists are cleared before fetchCompanyData, so the fetch starts from empty lists
            // instead of adding to the old entries.
            activity.listNewItem.clear();
            activity.albumPosts.clear();
            activity.arrayList_CompanyServices.clear();
            activity.fetchCompanyData();
        } else {
            Toast.makeText(activity, activity
                    .getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
        // This runs on both branches, right after the fetch starts, so the spinner stops without
        // waiting for data.
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
