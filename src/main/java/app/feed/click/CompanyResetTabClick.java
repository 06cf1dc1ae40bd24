package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

/**
 * Returns to the first tab and page 0, clears the stored filter-row choice and closes the filter
 * row if it is open.
 */
public class CompanyResetTabClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyResetTabClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        company.servicesPager.setCurrentItem(0);
        company.selectorHelper.setLayoutHighlight(company.firstTabLayout, company.secondTabLayout, company.thirdTabLayout);
        company.selectorHelper.setTextHighlight(company.firstTabText, company.secondTabText, company.thirdTabText);
        PopupHelper.setText(company, R.string.more_filter, company.thirdTabText);
        company.selectorHelper.setTextHighlight(company.firstTabIcon, company.secondTabIcon, company.thirdTabIcon);
        // With the choice cleared, reopening the filter row starts on the less-filter highlight.
        company.prefsEditor.remove("clickontab");
        company.prefsEditor.commit();

        // Any exception while closing the row is ignored. The page change and the cleared choice
        // above have already taken effect by then.
        try {
            if (company.filterLayout.getVisibility() == View.VISIBLE) {
                company.filterLayout.setVisibility(View.GONE);
                company.selectorLayout.setVisibility(View.GONE);
                company.selectorLayoutLine.setVisibility(View.GONE);
                company.thirdTabText.setText(company.getResources().getString(R.string.more_filter));
                company.thirdTabIcon.setText(company.getResources().getString(R.string.filter));
                company.filterState = 0;
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
