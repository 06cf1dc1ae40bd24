package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

/**
 * Returns to the first tab and page 0, clears the stored filter-row choice and closes the filter
 * row if it is open.
 */
public class CustomerResetTabClick implements View.OnClickListener {

    public final MyCustomer_Activity activity;

    public CustomerResetTabClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.customerPager.setCurrentItem(0);
        activity.tabHelper.setLayoutHighlight(activity.firstTabLayout, activity.secondTabLayout, activity.thirdTabLayout);
        activity.tabHelper.setTextHighlight(activity.firstTabText, activity.secondTabText, activity.thirdTabText);
        PopupHelper.setText(activity, R.string.more_filter, activity.thirdTabText);
        activity.tabHelper.setTextHighlight(activity.firstTabIcon, activity.secondTabIcon, activity.thirdTabIcon);
        // With the choice cleared, reopening the filter row starts on the less-filter highlight.
        activity.prefsEditor.remove("clickontab");
        activity.prefsEditor.commit();

        // Any exception while closing the row is ignored. The page change and the cleared choice
        // above have already taken effect by then.
        try {
            if (activity.filterLayout.getVisibility() == View.VISIBLE) {
                activity.filterLayout.setVisibility(View.GONE);
                activity.selectorLayout.setVisibility(View.GONE);
                activity.selectorLayoutLine.setVisibility(View.GONE);
                activity.thirdTabText.setText(activity.getResources().getString(R.string.more_filter));
                activity.thirdTabIcon.setText(activity.getResources().getString(R.string.filter));
                activity.tabsInitialized = 0;
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
