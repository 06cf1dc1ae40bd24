/*
 * Click listener that hides the filter and selector layouts of Without_Login_Feed, sets
 * filterShown to 0 and puts the more-filter label and icon back to their default texts.
 * filterMoreFilterIcon is then lit in white through tabHighlighter.
 */
package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;

public class WithoutLoginFilterReset implements View.OnClickListener {
    public final Without_Login_Feed feed;

    public WithoutLoginFilterReset(Without_Login_Feed f) {
        this.feed = f;
    }

    @Override
    public void onClick(View v) {
        feed.filterLayout.setVisibility(View.GONE);
        feed.selectorLayout.setVisibility(View.GONE);
        PopupHelper.applyText(feed, R.string.more_filter, feed.moreFilterText);
        feed.filterShown = 0;
        feed.moreFilterIcon.setText(feed.getResources().getString(R.string.filter));
        feed.tabHighlighter.setFontHighlight(feed.filterMoreFilterIcon);
    }
}
