package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

/**
 * Selects the suggested tab in the filter row and mutes the following tab's secondary icon, which
 * the following tab highlights.
 */
public class CompanySuggestedTabClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanySuggestedTabClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        company.selectorHelper.setLayoutHighlight(company.suggestedTabLayout, company.followingTabLayout, company.lessFilterTabLayout);
        company.selectorHelper.setTextHighlight(company.suggestedTabText, company.followingTabText, company.lessFilterTabText);
        company.selectorHelper.setTextHighlight(company.suggestedTabIcon, company.followingTabIcon, company.lessFilterTabIcon);
        company.selectorHelper.resetTextColors(company.thirdTabText, company.thirdTabText, company.thirdTabText);
        company.selectorHelper.resetLayoutColors(company.firstTabLayout, company.secondTabLayout, company.thirdTabLayout);
        company.selectorHelper.setFontMuted(company.followingTabSecondaryIcon);
        company.selectorHelper.resetTextColors(company.firstTabText, company.secondTabText, company.thirdTabText);
        company.selectorHelper.resetTextColors(company.firstTabIcon, company.secondTabIcon, company.thirdTabIcon);
        company.thirdTabIcon.setTextColor(company.getResources().getColor(R.color.text_black_divider_12));
        // The filter toggle reads this value back to restore the suggested highlight on reopen.
        // commit writes before the click returns.
        company.prefsEditor.putString("clickontab", "suggested");
        company.prefsEditor.commit();
        // Page 8 belongs to the suggested tab; following uses 6, so each filter-row choice has its
        // own page.
        company.servicesPager.setCurrentItem(8);
    }
}
