/*
 * Switches the customer feed's viewPager to page 2, highlights the second top selector with its
 * text and icon through colorApplier, drops the saved "clickontab" value and collapses the filter
 * row if it is showing. At the end it shows a short no-connection toast when NetworkUtils reports
 * no network; the page change happens either way.
 */
package app.feed.click;

import android.view.View;
import android.widget.Toast;

import app.helper.PopupHelper;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

public class CustomerNetworkTabClick implements View.OnClickListener {

    public final MyCustomer_Activity activity;

    public CustomerNetworkTabClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(2);
        activity.colorApplier.setLayoutHighlight(activity.selectorSecond, activity.selectorOne, activity.selectorThird);
        activity.colorApplier.setTextHighlight(activity.localText, activity.myServiceText, activity.moreFilterText);
        activity.colorApplier.setTextHighlight(activity.localIcon, activity.myServiceIcon, activity.moreFilterIcon);
        PopupHelper.setText(activity, R.string.more_filter, activity.moreFilterText);
        // Removing the key clears the Following or Suggested choice that the customer tab
        // listeners saved.
        activity.prefsEditor.remove("clickontab");
        activity.prefsEditor.commit();

        try {
            // Collapsing also restores the labels and sets tabsInitialized to 0; any exception in
            // this block is swallowed, so the network check still runs.
            if (activity.filterLayout.getVisibility() == View.VISIBLE) {
                activity.filterLayout.setVisibility(View.GONE);
                activity.selectorLayout.setVisibility(View.GONE);
                activity.selectorLayoutLine.setVisibility(View.GONE);
                activity.moreFilterText.setText(activity.getResources().getString(R.string.more_filter));
                activity.moreFilterIcon.setText(activity.getResources().getString(R.string.filter));
                activity.tabsInitialized = 0;
            }
        } catch (Exception e) {
            // ignore
        }

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
