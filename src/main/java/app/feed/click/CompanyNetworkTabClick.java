/*
 * Switches servicesPager to page 2, highlights the second top selector with its text and icon,
 * drops the saved "clickontab" value and collapses the filter row if it is showing. At the end it
 * shows a short no-connection toast when NetworkUtils reports no network; the page change happens
 * either way.
 */
package app.feed.click;

import android.view.View;
import android.widget.Toast;

import app.helper.PopupHelper;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

public class CompanyNetworkTabClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyNetworkTabClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        company.servicesPager.setCurrentItem(2);
        company.selectorHelper.setLayoutHighlight(company.selectorSecond, company.selectorOne, company.selectorThird);
        company.selectorHelper.setTextHighlight(company.localText, company.myServiceText, company.moreFilterText);
        company.selectorHelper.setTextHighlight(company.localIcon, company.myServiceIcon, company.moreFilterIcon);
        PopupHelper.setText(company, R.string.more_filter, company.moreFilterText);
        // Without the key, a later reopening through CompanyFilterToggleClick keeps its default
        // third-selector highlight.
        company.prefsEditor.remove("clickontab");
        company.prefsEditor.commit();

        try {
            // Collapsing also restores the labels and sets filterState to 0 so the next toggle
            // press reopens the row; any exception in this block is swallowed and the network
            // check still runs.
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

        if (!NetworkUtils.isNetworkAvailable(company)) {
            Toast.makeText(company, company.getResources().getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
