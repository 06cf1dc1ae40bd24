/*
 * Selects the Suggested entry in the company feed's filter row: highlights the second filter
 * selector with its text and icon, clears the top selector row, saves "suggested" under
 * "clickontab" and moves servicesPager to page 8.
 */
package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

public class CompanySuggestedTabClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanySuggestedTabClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        company.selectorHelper.setLayoutHighlight(company.filterSelectorSecond, company.filterSelectorOne, company.filterSelectorThird);
        company.selectorHelper.setTextHighlight(company.filterLocalText, company.filterMyServiceText, company.filterMoreFilterText);
        company.selectorHelper.setTextHighlight(company.filterSuggestedIcon, company.filterFollowingIcon, company.filterMoreFilterIcon);
        // Passing moreFilterText three times resets only that view; the full top row follows
        // below.
        company.selectorHelper.resetTextColors(company.moreFilterText, company.moreFilterText, company.moreFilterText);
        company.selectorHelper.resetLayoutColors(company.selectorOne, company.selectorSecond, company.selectorThird);
        // filterFollowingIcon2 gets the muted font here, while the Following listener gives it the
        // highlighted font.
        company.selectorHelper.setFontMuted(company.filterFollowingIcon2);
        company.selectorHelper.resetTextColors(company.myServiceText, company.localText, company.moreFilterText);
        company.selectorHelper.resetTextColors(company.myServiceIcon, company.localIcon, company.moreFilterIcon);
        company.moreFilterIcon.setTextColor(company.getResources().getColor(R.color.text_black_divider_12));
        // CompanyFilterToggleClick reads this value when the row is reopened and re-highlights the
        // second filter selector.
        company.prefsEditor.putString("clickontab", "suggested");
        company.prefsEditor.commit();
        company.servicesPager.setCurrentItem(8);
    }
}
