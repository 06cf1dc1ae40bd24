/*
 * Selects the Following entry in the customer feed's filter row: highlights the first filter
 * selector with its text and icons through colorApplier, clears the top selector row, saves
 * "following" under "clickontab" and moves viewPager to page 6.
 */
package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

public class CustomerFollowingTabClick implements View.OnClickListener {

    public final MyCustomer_Activity activity;

    public CustomerFollowingTabClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorApplier.setLayoutHighlight(activity.filterSelectorOne, activity.filterSelectorTwo, activity.filterSelectorThree);
        activity.colorApplier.setTextHighlight(activity.filterMyServiceText, activity.filterLocalText, activity.filterMoreFilterText);
        activity.colorApplier.setTextHighlight(activity.filterFollowingIcon, activity.filterSuggestedIcon, activity.filterMoreFilterIcon);
        activity.colorApplier.setFontHighlight(activity.filterFollowingIcon2);
        // Passing moreFilterText three times resets only that view; the whole top row is reset a
        // few lines below.
        activity.colorApplier.resetTextColors(activity.moreFilterText, activity.moreFilterText, activity.moreFilterText);
        activity.colorApplier.resetLayoutColors(activity.selectorOne, activity.selectorSecond, activity.selectorThird);
        activity.moreFilterIcon.setTextColor(activity.getResources().getColor(R.color.text_black_divider_12));
        activity.colorApplier.resetTextColors(activity.myServiceText, activity.localText, activity.moreFilterText);
        activity.colorApplier.resetTextColors(activity.myServiceIcon, activity.localIcon, activity.moreFilterIcon);
        // The key and value match those of CompanyFollowingTabClick, and the value is committed
        // before the pager moves.
        activity.prefsEditor.putString("clickontab", "following");
        activity.prefsEditor.commit();
        activity.viewPager.setCurrentItem(6);
    }
}
