package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

/**
 * Handles the third-tab button. When the filter row is closed it opens it; otherwise it selects
 * the third tab itself on page 4.
 */
public class CompanyFilterToggleClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyFilterToggleClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // 0 means the row is closed; the value becomes 1 once the row is shown.
        if (company.filterState == 0) {
            PopupHelper.setText(company, R.string.trending, company.thirdTabText);
            company.filterLayout.setVisibility(View.VISIBLE);
            company.selectorLayout.setVisibility(View.VISIBLE);
            company.selectorLayoutLine.setVisibility(View.VISIBLE);
            company.selectorHelper.setLayoutHighlight(company.lessFilterTabLayout, company.followingTabLayout, company.suggestedTabLayout);
            company.selectorHelper.setTextHighlight(company.lessFilterTabText, company.followingTabText, company.suggestedTabText);
            PopupHelper.setText(company, R.string.less_filter, company.lessFilterTabText);
            PopupHelper.setText(company, R.string.trending_icon, company.thirdTabIcon);
            PopupHelper.setText(company, R.string.filter, company.lessFilterTabIcon);
            company.selectorHelper.resetTextColors(company.followingTabIcon, company.followingTabSecondaryIcon, company.suggestedTabIcon);
            company.filterState = 1;
            // Restores the last following or suggested choice. An empty or unknown value keeps the
            // less-filter highlight applied above.
            String clicked = company.prefs.getString("clickontab", "");
            if (clicked.equals("following")) {
                // This runs after the default highlight, so the stored tab's highlight is the one
                // that ends up applied.
                company.selectorHelper.setLayoutHighlight(company.followingTabLayout, company.lessFilterTabLayout, company.suggestedTabLayout);
                company.selectorHelper.setTextHighlight(company.lessFilterTabText, company.followingTabText, company.suggestedTabText);
                company.selectorHelper.setTextHighlight(company.followingTabText, company.suggestedTabText, company.lessFilterTabText);
                company.selectorHelper.setTextHighlight(company.followingTabIcon, company.suggestedTabIcon, company.lessFilterTabIcon);
                company.selectorHelper.setFontHighlight(company.followingTabSecondaryIcon);
            } else if (clicked.equals("suggested")) {
                company.selectorHelper.setLayoutHighlight(company.suggestedTabLayout, company.followingTabLayout, company.lessFilterTabLayout);
                company.selectorHelper.setTextHighlight(company.lessFilterTabText, company.followingTabText, company.suggestedTabText);
                company.selectorHelper.setTextHighlight(company.suggestedTabText, company.followingTabText, company.lessFilterTabText);
                company.selectorHelper.setTextHighlight(company.suggestedTabIcon, company.followingTabIcon, company.lessFilterTabIcon);
            }
        } else {
            // Row visibility is not touched here; only the highlights, the page and the stored
            // choice change.
            company.selectorHelper.setLayoutHighlight(company.thirdTabLayout, company.secondTabLayout, company.firstTabLayout);
            company.selectorHelper.setTextHighlight(company.thirdTabText, company.secondTabText, company.firstTabText);
            company.selectorHelper.setTextHighlight(company.thirdTabIcon, company.secondTabIcon, company.firstTabIcon);
            PopupHelper.setText(company, R.string.trending, company.thirdTabText);
            PopupHelper.setText(company, R.string.trending_icon, company.thirdTabIcon);
            company.selectorHelper.resetLayoutColors(company.followingTabLayout, company.suggestedTabLayout, company.lessFilterTabLayout);
            company.selectorHelper.resetTextColors(company.followingTabText, company.suggestedTabText, company.lessFilterTabText);
            company.selectorHelper.setTextHighlight(company.followingTabIcon, company.suggestedTabIcon, company.lessFilterTabIcon);
            company.selectorHelper.setFontMuted(company.followingTabIcon);
            company.selectorHelper.setFontMuted(company.followingTabSecondaryIcon);
            // Page 4 belongs to the third tab, after pages 0 and 2 for the first two tabs.
            company.servicesPager.setCurrentItem(4);
            // Clearing the choice makes a later reopen start from the less-filter highlight again.
            company.prefsEditor.remove("clickontab");
            company.prefsEditor.commit();
        }
    }
}
