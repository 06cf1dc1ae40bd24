/*
 * Selects the Suggested entry in the customer feed's filter row: highlights the second filter
 * selector with its text and icon through colorApplier, clears the top selector row, saves
 * "suggested" under "clickontab" and moves viewPager to page 8.
 */
package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

public class CustomerSuggestedTabClick implements View.OnClickListener {

    public final MyCustomer_Activity activity;

    public CustomerSuggestedTabClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorApplier.setLayoutHighlight(activity.filterSelectorTwo, activity.filterSelectorOne, activity.filterSelectorThree);
        activity.colorApplier.setTextHighlight(activity.filterLocalText, activity.filterMyServiceText, activity.filterMoreFilterText);
        activity.colorApplier.setTextHighlight(activity.filterSuggestedIcon, activity.filterFollowingIcon, activity.filterMoreFilterIcon);
        // Passing moreFilterText three times resets only that view; the full top row follows
        // below.
        activity.colorApplier.resetTextColors(activity.moreFilterText, activity.moreFilterText, activity.moreFilterText);
        activity.colorApplier.resetLayoutColors(activity.selectorOne, activity.selectorSecond, activity.selectorThird);
        // filterFollowingIcon2 is muted here, while the Following listener gives it the
        // highlighted font.
        activity.colorApplier.setFontMuted(activity.filterFollowingIcon2);
        activity.colorApplier.resetTextColors(activity.myServiceText, activity.localText, activity.moreFilterText);
        activity.colorApplier.resetTextColors(activity.myServiceIcon, activity.localIcon, activity.moreFilterIcon);
        activity.moreFilterIcon.setTextColor(activity.getResources().getColor(R.color.text_black_divider_12));
        // The value is committed before the pager moves to page 8.
        activity.prefsEditor.putString("clickontab", "suggested");
        activity.prefsEditor.commit();
        activity.viewPager.setCurrentItem(8);
    }
}
