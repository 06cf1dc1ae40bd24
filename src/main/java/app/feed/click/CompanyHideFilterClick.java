/*
 * Collapses the company feed's filter row: hides the filter and selector layouts, restores the
 * more-filter and filter labels, and sets filterState to 0 so the next CompanyFilterToggleClick
 * press reopens the row.
 */
package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

public class CompanyHideFilterClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyHideFilterClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        company.filterLayout.setVisibility(View.GONE);
        company.selectorLayout.setVisibility(View.GONE);
        PopupHelper.setText(company, R.string.more_filter, company.moreFilterText);
        company.filterState = 0;
        PopupHelper.setText(company, R.string.filter, company.moreFilterIcon);
        // The saved "clickontab" value is left in place.
        company.selectorHelper.setFontHighlight(company.filterMoreFilterIcon);
    }
}
