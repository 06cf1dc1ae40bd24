/*
 * Collapses the customer feed's filter row: hides the filter and selector layouts, restores the
 * more-filter and filter labels, sets tabsInitialized to 0 and highlights filterMoreFilterIcon's
 * font.
 */
package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

public class CustomerHideFilterClick implements View.OnClickListener {

    public final MyCustomer_Activity activity;

    public CustomerHideFilterClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterLayout.setVisibility(View.GONE);
        activity.selectorLayout.setVisibility(View.GONE);
        PopupHelper.setText(activity, R.string.more_filter, activity.moreFilterText);
        // The network and reset tab listeners also set tabsInitialized to 0 when they collapse the
        // row.
        activity.tabsInitialized = 0;
        PopupHelper.setText(activity, R.string.filter, activity.moreFilterIcon);
        activity.colorApplier.setFontHighlight(activity.filterMoreFilterIcon);
    }
}
