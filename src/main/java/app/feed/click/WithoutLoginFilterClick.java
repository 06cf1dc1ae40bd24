package app.feed.click;

import android.content.Intent;
import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.profile.Login_Activity;

/**
 * Handles the third tab on the feed shown without login. The first press opens the filter row.
 * Later presses need a logged-in user.
 */
public class WithoutLoginFilterClick implements View.OnClickListener {

    public final Without_Login_Feed feed;

    public WithoutLoginFilterClick(Without_Login_Feed feed) {
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        // filterState 0 means the filter row is closed. Opening the row sets it to 1, so the next
        // press takes one of the branches below.
        if (feed.filterState == 0) {
            PopupHelper.setText(feed, R.string.my_services, feed.thirdTabText);
            feed.filterLayout.setVisibility(View.VISIBLE);
            feed.selectorLayout.setVisibility(View.VISIBLE);
            feed.selectorLayoutLine.setVisibility(View.VISIBLE);
            feed.selectorHelper.setLayoutHighlight(feed.lessFilterTabLayout, feed.followingTabLayout, feed.suggestedTabLayout);
            feed.selectorHelper.setTextHighlight(feed.lessFilterTabText, feed.followingTabText, feed.suggestedTabText);
            PopupHelper.setText(feed, R.string.less_filter, feed.lessFilterTabText);
            feed.thirdTabIcon.setText(feed.getResources().getString(R.string.menu_icon));
            feed.lessFilterTabIcon.setText(feed.getResources().getString(R.string.filter));
            feed.selectorHelper.resetTextColors(feed.followingTabIcon, feed.followingTabSecondaryIcon, feed.suggestedTabIcon);
            feed.filterState = 1;
            // "clickontab" holds the last following or suggested choice. An empty or unknown value
            // keeps the less-filter highlight set above.
            String clicked = feed.prefs.getString("clickontab", "");
            if (clicked.equals("following")) {
                // This runs after the default highlight, so the stored tab's highlight is the one
                // applied last.
                feed.selectorHelper.setLayoutHighlight(feed.followingTabLayout, feed.lessFilterTabLayout, feed.suggestedTabLayout);
                feed.selectorHelper.setTextHighlight(feed.lessFilterTabText, feed.followingTabText, feed.suggestedTabText);
                feed.selectorHelper.setTextHighlight(feed.followingTabText, feed.suggestedTabText, feed.lessFilterTabText);
                feed.selectorHelper.setTextHighlight(feed.followingTabIcon, feed.suggestedTabIcon, feed.lessFilterTabIcon);
                feed.selectorHelper.setFontHighlight(feed.followingTabSecondaryIcon);
            } else if (clicked.equals("suggested")) {
                feed.selectorHelper.setLayoutHighlight(feed.suggestedTabLayout, feed.followingTabLayout, feed.lessFilterTabLayout);
                feed.selectorHelper.setTextHighlight(feed.lessFilterTabText, feed.followingTabText, feed.suggestedTabText);
                feed.selectorHelper.setTextHighlight(feed.suggestedTabText, feed.followingTabText, feed.lessFilterTabText);
                feed.selectorHelper.setTextHighlight(feed.suggestedTabIcon, feed.followingTabIcon, feed.lessFilterTabIcon);
            }
        } else if (feed.session.preferences.getString("user_id", "").equals("")) {
            Intent ob = new Intent(feed, Login_Activity.class);
            feed.startActivity(ob);
        } else {
            feed.selectorHelper.setLayoutHighlight(feed.thirdTabLayout, feed.secondTabLayout, feed.firstTabLayout);
            feed.selectorHelper.setTextHighlight(feed.thirdTabText, feed.secondTabText, feed.firstTabText);
            feed.selectorHelper.setTextHighlight(feed.thirdTabIcon, feed.secondTabIcon, feed.firstTabIcon);
            PopupHelper.setText(feed, R.string.my_services, feed.thirdTabText);
            feed.thirdTabIcon.setText(feed.getResources().getString(R.string.menu_icon));
            feed.selectorHelper.resetLayoutColors(feed.followingTabLayout, feed.suggestedTabLayout, feed.lessFilterTabLayout);
            feed.selectorHelper.resetTextColors(feed.followingTabText, feed.suggestedTabText, feed.lessFilterTabText);
            feed.selectorHelper.setTextHighlight(feed.followingTabIcon, feed.suggestedTabIcon, feed.lessFilterTabIcon);
            feed.selectorHelper.setFontMuted(feed.followingTabIcon);
            feed.selectorHelper.setFontMuted(feed.followingTabSecondaryIcon);
            // Clearing the stored choice makes the next opening of the row fall back to the
            // less-filter highlight. commit writes before the click returns.
            feed.prefsEditor.remove("clickontab");
            feed.prefsEditor.commit();
        }
    }
}
