package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

/**
 * Selects the following tab in the filter row and clears the highlight of the three main tabs.
 */
public class CompanyFollowingTabClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyFollowingTabClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        company.selectorHelper.setLayoutHighlight(company.followingTabLayout, company.suggestedTabLayout, company.lessFilterTabLayout);
        company.selectorHelper.setTextHighlight(company.followingTabText, company.suggestedTabText, company.lessFilterTabText);
        company.selectorHelper.setTextHighlight(company.followingTabIcon, company.suggestedTabIcon, company.lessFilterTabIcon);
        company.selectorHelper.setFontHighlight(company.followingTabSecondaryIcon);
        company.selectorHelper.resetTextColors(company.thirdTabText, company.thirdTabText, company.thirdTabText);
        company.selectorHelper.resetLayoutColors(company.firstTabLayout, company.secondTabLayout, company.thirdTabLayout);
        company.thirdTabIcon.setTextColor(company.getResources().getColor(R.color.text_black_divider_12));
        company.selectorHelper.resetTextColors(company.firstTabText, company.secondTabText, company.thirdTabText);
        company.selectorHelper.resetTextColors(company.firstTabIcon, company.secondTabIcon, company.thirdTabIcon);
        // The filter toggle reads this value back to restore the following highlight when the row
        // is reopened.
        company.prefsEditor.putString("clickontab", "following");
        company.prefsEditor.commit();
        // These tabs use pager pages 0, 2 and 4 for the main tabs, 6 for following and 8 for
        // suggested.
        company.servicesPager.setCurrentItem(6);
    }
}
