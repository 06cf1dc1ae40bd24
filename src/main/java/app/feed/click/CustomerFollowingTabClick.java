package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

/**
 * Selects the following tab in the filter row and clears the highlight of the three main tabs.
 */
public class CustomerFollowingTabClick implements View.OnClickListener {

    public final MyCustomer_Activity activity;

    public CustomerFollowingTabClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabHelper.setLayoutHighlight(activity.followingTabLayout, activity.suggestedTabLayout, activity.lessFilterTabLayout);
        activity.tabHelper.setTextHighlight(activity.followingTabText, activity.suggestedTabText, activity.lessFilterTabText);
        activity.tabHelper.setTextHighlight(activity.followingTabIcon, activity.suggestedTabIcon, activity.lessFilterTabIcon);
        activity.tabHelper.setFontHighlight(activity.followingTabSecondaryIcon);
        activity.tabHelper.resetTextColors(activity.thirdTabText, activity.thirdTabText, activity.thirdTabText);
        activity.tabHelper.resetLayoutColors(activity.firstTabLayout, activity.secondTabLayout, activity.thirdTabLayout);
        activity.thirdTabIcon.setTextColor(activity.getResources().getColor(R.color.text_black_divider_12));
        activity.tabHelper.resetTextColors(activity.firstTabText, activity.secondTabText, activity.thirdTabText);
        activity.tabHelper.resetTextColors(activity.firstTabIcon, activity.secondTabIcon, activity.thirdTabIcon);
        // Stored so the filter row can restore the following highlight when it is reopened.
        activity.prefsEditor.putString("clickontab", "following");
        activity.prefsEditor.commit();
        // These tabs use pager pages 0, 2 and 4 for the main tabs, 6 for following and 8 for
        // suggested.
        activity.customerPager.setCurrentItem(6);
    }
}
