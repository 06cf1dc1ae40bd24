/*
 * Handles the filter button on the feed shown to visitors who may not be logged in. With the row
 * closed, it opens the filter and selector rows, relabels the controls and re-highlights the tab
 * saved under "clickontab" in defaultPrefs. With the row open, it sends the visitor to
 * Login_Activity when visitPrefs holds no user_id; otherwise it moves the top selector highlight
 * to the third entry, clears the filter row colors and deletes the saved tab. Unlike the company
 * version, it never changes pages and never sets filterShown back to 0.
 */
package app.feed.click;

import android.content.Intent;
import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.profile.Login_Activity;

public class WithoutLoginFilterClick implements View.OnClickListener {

    public final Without_Login_Feed feed;

    public WithoutLoginFilterClick(Without_Login_Feed feed) {
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        // filterShown 0 means the filter row is closed. Opening the row sets it to 1, so the next
        // press takes one of the branches below.
        if (feed.filterShown == 0) {
            // moreFilterText gets my_services here, while filterMoreFilterText gets less_filter a
            // few lines later.
            PopupHelper.setText(feed, R.string.my_services, feed.moreFilterText);
            feed.filterLayout.setVisibility(View.VISIBLE);
            feed.selectorLayout.setVisibility(View.VISIBLE);
            feed.selectorLayoutLine.setVisibility(View.VISIBLE);
            feed.tabHighlighter.setLayoutHighlight(feed.filterSelectorThird, feed.filterSelectorOne, feed.filterSelectorSecond);
            feed.tabHighlighter.setTextHighlight(feed.filterMoreFilterText, feed.filterMyServiceText, feed.filterLocalText);
            PopupHelper.setText(feed, R.string.less_filter, feed.filterMoreFilterText);
            // While the row is open, moreFilterIcon shows menu_icon, where the company feed shows
            // trending_icon.
            feed.moreFilterIcon.setText(feed.getResources().getString(R.string.menu_icon));
            feed.filterMoreFilterIcon.setText(feed.getResources().getString(R.string.filter));
            feed.tabHighlighter.resetTextColors(feed.filterFollowingIcon, feed.filterFollowingIcon2, feed.filterSuggestedIcon);
            feed.filterShown = 1;
            // The saved tab is read from defaultPrefs but removed in the last branch through
            // prefsEditor; a missing key yields "" and leaves the third selector highlighted.
            String clicked = feed.defaultPrefs.getString("clickontab", "");
            // Following: the first selector goes first, and the setTextHighlight call with
            // filterMyServiceText first runs last, so its ordering is the one left.
            if (clicked.equals("following")) {
                feed.tabHighlighter.setLayoutHighlight(feed.filterSelectorOne, feed.filterSelectorThird, feed.filterSelectorSecond);
                feed.tabHighlighter.setTextHighlight(feed.filterMoreFilterText, feed.filterMyServiceText, feed.filterLocalText);
                feed.tabHighlighter.setTextHighlight(feed.filterMyServiceText, feed.filterLocalText, feed.filterMoreFilterText);
                feed.tabHighlighter.setTextHighlight(feed.filterFollowingIcon, feed.filterSuggestedIcon, feed.filterMoreFilterIcon);
                feed.tabHighlighter.setFontHighlight(feed.filterFollowingIcon2);
            } else if (clicked.equals("suggested")) {
                feed.tabHighlighter.setLayoutHighlight(feed.filterSelectorSecond, feed.filterSelectorOne, feed.filterSelectorThird);
                feed.tabHighlighter.setTextHighlight(feed.filterMoreFilterText, feed.filterMyServiceText, feed.filterLocalText);
                feed.tabHighlighter.setTextHighlight(feed.filterLocalText, feed.filterMyServiceText, feed.filterMoreFilterText);
                feed.tabHighlighter.setTextHighlight(feed.filterSuggestedIcon, feed.filterFollowingIcon, feed.filterMoreFilterIcon);
            }
        } else if (feed.visitPrefs.prefs.getString("user_id", "").equals("")) {
            Intent ob = new Intent(feed, Login_Activity.class);
            feed.startActivity(ob);
        } else {
            // Logged in with the row open: the top highlight moves to the third entry and the
            // filter row colors are cleared, but the layouts stay visible and filterShown stays 1.
            feed.tabHighlighter.setLayoutHighlight(feed.selectorThird, feed.selectorSecond, feed.selectorOne);
            feed.tabHighlighter.setTextHighlight(feed.moreFilterText, feed.localText, feed.myServiceText);
            feed.tabHighlighter.setTextHighlight(feed.moreFilterIcon, feed.localIcon, feed.myServiceIcon);
            PopupHelper.setText(feed, R.string.my_services, feed.moreFilterText);
            feed.moreFilterIcon.setText(feed.getResources().getString(R.string.menu_icon));
            feed.tabHighlighter.resetLayoutColors(feed.filterSelectorOne, feed.filterSelectorSecond, feed.filterSelectorThird);
            feed.tabHighlighter.resetTextColors(feed.filterMyServiceText, feed.filterLocalText, feed.filterMoreFilterText);
            feed.tabHighlighter.setTextHighlight(feed.filterFollowingIcon, feed.filterSuggestedIcon, feed.filterMoreFilterIcon);
            feed.tabHighlighter.setFontMuted(feed.filterFollowingIcon);
            feed.tabHighlighter.setFontMuted(feed.filterFollowingIcon2);
            // The saved tab is removed and committed, so a later opening highlights neither the
            // Following nor the Suggested entry.
            feed.prefsEditor.remove("clickontab");
            feed.prefsEditor.commit();
        }
    }
}
