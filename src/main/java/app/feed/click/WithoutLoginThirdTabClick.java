/*
 * Click listener for the third tab of Without_Login_Feed. It shows customerPager page 2, marks
 * selectorSecond, localText and localIcon as selected through tabHighlighter, removes the saved
 * "clickontab" value and closes an open filter panel. feedIndex and feedItems are not touched.
 */
package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;

public class WithoutLoginThirdTabClick implements View.OnClickListener {
    public final Without_Login_Feed feed;

    public WithoutLoginThirdTabClick(Without_Login_Feed f) {
        this.feed = f;
    }

    @Override
    public void onClick(View v) {
        feed.customerPager.setCurrentItem(2);
        feed.tabHighlighter.setLayoutHighlight(feed.selectorSecond, feed.selectorOne, feed.selectorThird);
        feed.tabHighlighter.setTextHighlight(feed.localText, feed.myServiceText, feed.moreFilterText);
        feed.tabHighlighter.setFontTabs(feed.localIcon, feed.myServiceIcon, feed.moreFilterIcon);
        PopupHelper.applyText(feed, R.string.more_filter, feed.moreFilterText);
        feed.prefsEditor.remove("clickontab");
        feed.prefsEditor.commit();

        try {
            // The panel is closed only when filterLayout is View.VISIBLE, which is 0; exceptions
            // from these view calls are caught and ignored.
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
    }
}
