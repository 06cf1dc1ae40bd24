/*
 * Returns servicesPager to page 0, highlights the first top selector with its text and icon,
 * resets the more-filter label and removes the saved "clickontab" value.
 */
package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

public class CompanyResetTabClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyResetTabClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        company.servicesPager.setCurrentItem(0);
        company.selectorHelper.setLayoutHighlight(company.selectorOne, company.selectorSecond, company.selectorThird);
        company.selectorHelper.setTextHighlight(company.myServiceText, company.localText, company.moreFilterText);
        PopupHelper.setText(company, R.string.more_filter, company.moreFilterText);
        company.selectorHelper.setTextHighlight(company.myServiceIcon, company.localIcon, company.moreFilterIcon);
        // Without the key, a later reopening through CompanyFilterToggleClick keeps its default
        // third-selector highlight.
        company.prefsEditor.remove("clickontab");
        company.prefsEditor.commit();

        try {
            // When the filter row is visible, all three layouts are hidden, the labels restored
            // and filterState set to 0 so the toggle reopens the row on its next press; exceptions
            // in this block are swallowed.
            if (company.filterLayout.getVisibility() == View.VISIBLE) {
                company.filterLayout.setVisibility(View.GONE);
                company.selectorLayout.setVisibility(View.GONE);
                company.selectorLayoutLine.setVisibility(View.GONE);
                company.moreFilterText.setText(company.getResources().getString(R.string.more_filter));
                company.moreFilterIcon.setText(company.getResources().getString(R.string.filter));
                company.filterState = 0;
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
