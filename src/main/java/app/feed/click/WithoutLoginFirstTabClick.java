/*
 * Click listener for the first tab of Without_Login_Feed. It moves customerPager to page 0, marks
 * the first selector, label and icon as selected through tabHighlighter, removes the saved
 * "clickontab" value and closes the filter panel if it is open. It ends by setting feedIndex to 0
 * and emptying feedItems.
 */
package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;

public class WithoutLoginFirstTabClick implements View.OnClickListener {
    public final Without_Login_Feed feed;

    public WithoutLoginFirstTabClick(Without_Login_Feed f) {
        this.feed = f;
    }

    @Override
    public void onClick(View v) {
        feed.customerPager.setCurrentItem(0);
        feed.tabHighlighter.setLayoutHighlight(feed.selectorOne, feed.selectorSecond, feed.selectorThird);
        feed.tabHighlighter.setTextHighlight(feed.myServiceText, feed.localText, feed.moreFilterText);
        PopupHelper.applyText(feed, R.string.more_filter, feed.moreFilterText);
        feed.tabHighlighter.setFontTabs(feed.myServiceIcon, feed.localIcon, feed.moreFilterIcon);

        feed.prefsEditor.remove("clickontab");
        feed.prefsEditor.commit();

        try {
            // 0 is View.VISIBLE, so the panel is closed and filterShown reset only while it is
            // showing; an exception here is swallowed and the feed reset below still runs.
            if (feed.filterLayout.getVisibility() == 0) {
                feed.filterLayout.setVisibility(View.GONE);
                feed.selectorLayout.setVisibility(View.GONE);
                feed.selectorLayoutLine.setVisibility(View.GONE);
                feed.moreFilterText.setText(feed.getResources().getString(R.string.more_filter));
                feed.moreFilterIcon.setText(feed.getResources().getString(R.string.filter));
                feed.filterShown = 0;
            }
        } catch (Exception e) {
        }
        feed.feedIndex = 0;
        feed.feedItems.clear();
    }
}
