/*
 * Selects the Following entry in the company feed's filter row: highlights the first filter
 * selector with its text and icons, clears the top selector row's colors, saves "following" under
 * "clickontab" and moves servicesPager to page 6.
 */
package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

public class CompanyFollowingTabClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyFollowingTabClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        company.selectorHelper.setLayoutHighlight(company.filterSelectorOne, company.filterSelectorSecond, company.filterSelectorThird);
        company.selectorHelper.setTextHighlight(company.filterMyServiceText, company.filterLocalText, company.filterMoreFilterText);
        company.selectorHelper.setTextHighlight(company.filterFollowingIcon, company.filterSuggestedIcon, company.filterMoreFilterIcon);
        company.selectorHelper.setFontHighlight(company.filterFollowingIcon2);
        // Passing moreFilterText three times resets only that one view; the full top row is reset
        // a few lines below.
        company.selectorHelper.resetTextColors(company.moreFilterText, company.moreFilterText, company.moreFilterText);
        company.selectorHelper.resetLayoutColors(company.selectorOne, company.selectorSecond, company.selectorThird);
        company.moreFilterIcon.setTextColor(company.getResources().getColor(R.color.text_black_divider_12));
        company.selectorHelper.resetTextColors(company.myServiceText, company.localText, company.moreFilterText);
        company.selectorHelper.resetTextColors(company.myServiceIcon, company.localIcon, company.moreFilterIcon);
        // CompanyFilterToggleClick reads this value when the filter row is reopened and
        // re-highlights the first filter selector.
        company.prefsEditor.putString("clickontab", "following");
        company.prefsEditor.commit();
        company.servicesPager.setCurrentItem(6);
    }
}
