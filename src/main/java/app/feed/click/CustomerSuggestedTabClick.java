package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

/**
 * Selects the suggested tab in the filter row and mutes the following tab's secondary icon, which
 * the following tab highlights.
 */
public class CustomerSuggestedTabClick implements View.OnClickListener {

    public final MyCustomer_Activity activity;

    public CustomerSuggestedTabClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabHelper.setLayoutHighlight(activity.suggestedTabLayout, activity.followingTabLayout, activity.lessFilterTabLayout);
        activity.tabHelper.setTextHighlight(activity.suggestedTabText, activity.followingTabText, activity.lessFilterTabText);
        activity.tabHelper.setTextHighlight(activity.suggestedTabIcon, activity.followingTabIcon, activity.lessFilterTabIcon);
        activity.tabHelper.resetTextColors(activity.thirdTabText, activity.thirdTabText, activity.thirdTabText);
        activity.tabHelper.resetLayoutColors(activity.firstTabLayout, activity.secondTabLayout, activity.thirdTabLayout);
        activity.tabHelper.setFontMuted(activity.followingTabSecondaryIcon);
        activity.tabHelper.resetTextColors(activity.firstTabText, activity.secondTabText, activity.thirdTabText);
        activity.tabHelper.resetTextColors(activity.firstTabIcon, activity.secondTabIcon, activity.thirdTabIcon);
        activity.thirdTabIcon.setTextColor(activity.getResources().getColor(R.color.text_black_divider_12));
        // Stored so the filter row can restore this highlight on reopen. commit writes before the
        // click returns.
        activity.prefsEditor.putString("clickontab", "suggested");
        activity.prefsEditor.commit();
        // Page 8 belongs to the suggested tab; following uses 6, so each filter-row choice has its
        // own page.
        activity.customerPager.setCurrentItem(8);
    }
}
