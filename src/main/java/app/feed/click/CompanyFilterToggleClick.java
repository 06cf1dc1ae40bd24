/*
 * Toggles the company feed's expanded filter row, with filterState on the activity as the flag: 0
 * means closed and any other value means open. Opening shows the filter, selector and
 * selectorLayoutLine layouts, relabels the more-filter controls and re-highlights the filter tab
 * that the Following or Suggested listeners saved under "clickontab". The other branch moves the
 * top selector highlight to its third entry, clears the filter row colors, switches servicesPager
 * to page 4 and deletes the saved tab, but it leaves the layouts visible and filterState at 1. All
 * coloring goes through selectorHelper, and PopupHelper puts string resources on views.
 */
package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

public class CompanyFilterToggleClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyFilterToggleClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        if (company.filterState == 0) {
            PopupHelper.setText(company, R.string.trending, company.moreFilterText);
            company.filterLayout.setVisibility(View.VISIBLE);
            company.selectorLayout.setVisibility(View.VISIBLE);
            company.selectorLayoutLine.setVisibility(View.VISIBLE);
            // The tab listeners pass the entry they select as the first argument; here the third
            // filter selector and filterMoreFilterText go first as the default, before any saved
            // tab is applied.
            company.selectorHelper.setLayoutHighlight(company.filterSelectorThird, company.filterSelectorOne, company.filterSelectorSecond);
            company.selectorHelper.setTextHighlight(company.filterMoreFilterText, company.filterMyServiceText, company.filterLocalText);
            PopupHelper.setText(company, R.string.less_filter, company.filterMoreFilterText);
            PopupHelper.setText(company, R.string.trending_icon, company.moreFilterIcon);
            PopupHelper.setText(company, R.string.filter, company.filterMoreFilterIcon);
            company.selectorHelper.resetTextColors(company.filterFollowingIcon, company.filterFollowingIcon2, company.filterSuggestedIcon);
            company.filterState = 1;
            // filterState is already 1 at this point; a missing key yields "" and matches neither
            // branch, so the default highlight stays.
            String clicked = company.prefs.getString("clickontab", "");
            // Following: the first selector goes first; of the two setTextHighlight calls on the
            // text views, the one with filterMyServiceText first runs last.
            if (clicked.equals("following")) {
                company.selectorHelper.setLayoutHighlight(company.filterSelectorOne, company.filterSelectorThird, company.filterSelectorSecond);
                company.selectorHelper.setTextHighlight(company.filterMoreFilterText, company.filterMyServiceText, company.filterLocalText);
                company.selectorHelper.setTextHighlight(company.filterMyServiceText, company.filterLocalText, company.filterMoreFilterText);
                company.selectorHelper.setTextHighlight(company.filterFollowingIcon, company.filterSuggestedIcon, company.filterMoreFilterIcon);
                company.selectorHelper.setFontHighlight(company.filterFollowingIcon2);
            } else if (clicked.equals("suggested")) {
                company.selectorHelper.setLayoutHighlight(company.filterSelectorSecond, company.filterSelectorOne, company.filterSelectorThird);
                company.selectorHelper.setTextHighlight(company.filterMoreFilterText, company.filterMyServiceText, company.filterLocalText);
                company.selectorHelper.setTextHighlight(company.filterLocalText, company.filterMyServiceText, company.filterMoreFilterText);
                company.selectorHelper.setTextHighlight(company.filterSuggestedIcon, company.filterFollowingIcon, company.filterMoreFilterIcon);
            }
        } else {
            company.selectorHelper.setLayoutHighlight(company.selectorThird, company.selectorSecond, company.selectorOne);
            company.selectorHelper.setTextHighlight(company.moreFilterText, company.localText, company.myServiceText);
            company.selectorHelper.setTextHighlight(company.moreFilterIcon, company.localIcon, company.myServiceIcon);
            PopupHelper.setText(company, R.string.trending, company.moreFilterText);
            PopupHelper.setText(company, R.string.trending_icon, company.moreFilterIcon);
            company.selectorHelper.resetLayoutColors(company.filterSelectorOne, company.filterSelectorSecond, company.filterSelectorThird);
            company.selectorHelper.resetTextColors(company.filterMyServiceText, company.filterLocalText, company.filterMoreFilterText);
            company.selectorHelper.setTextHighlight(company.filterFollowingIcon, company.filterSuggestedIcon, company.filterMoreFilterIcon);
            company.selectorHelper.setFontMuted(company.filterFollowingIcon);
            company.selectorHelper.setFontMuted(company.filterFollowingIcon2);
            company.servicesPager.setCurrentItem(4);
            // After the key is removed and committed, the next opening keeps the default
            // third-selector highlight.
            company.prefsEditor.remove("clickontab");
            company.prefsEditor.commit();
        }
    }
}
