/*
 * Returns the customer feed's viewPager to page 0, highlights the first top selector with its text
 * and icon through colorApplier, resets the more-filter label and removes the saved "clickontab"
 * value.
 */
package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

public class CustomerResetTabClick implements View.OnClickListener {

    public final MyCustomer_Activity activity;

    public CustomerResetTabClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
        activity.colorApplier.setLayoutHighlight(activity.selectorOne, activity.selectorSecond, activity.selectorThird);
        activity.colorApplier.setTextHighlight(activity.myServiceText, activity.localText, activity.moreFilterText);
        PopupHelper.setText(activity, R.string.more_filter, activity.moreFilterText);
        activity.colorApplier.setTextHighlight(activity.myServiceIcon, activity.localIcon, activity.moreFilterIcon);
        // Removing the key drops the Following or Suggested choice that the customer tab listeners
        // saved, so no filter tab stays recorded.
        activity.prefsEditor.remove("clickontab");
        activity.prefsEditor.commit();

        try {
            // When the filter row is visible, all three layouts are hidden, the more-filter and
            // filter labels restored and tabsInitialized set to 0; exceptions in this block are
            // swallowed.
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
    }
}
