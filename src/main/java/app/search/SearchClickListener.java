/*
 * Retry on the search screen: when online it hides the no-connection layout and reruns
 * showResults; offline taps change nothing.
 */
package app.search;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.search.Search_Activity;

public class SearchClickListener implements View.OnClickListener {
    public final Search_Activity activity;

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isConnected(activity)) {
            activity.noConnectionLayout.setVisibility(View.GONE);
            Search_Activity.showResults(activity);
        }
    }

    public SearchClickListener(Search_Activity activity) {
        this.activity = activity;
    }
}
