/*
 * Click listener that forwards a tap to the company activity's back handling, so it acts like the
 * system back key.
 */
package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

public class CompanyBackClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyBackClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        company.onBackPressed();
    }
}
