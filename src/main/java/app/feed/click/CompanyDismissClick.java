/*
 * Click listener that closes the company activity's pending dialog; pendingDialog must be non-null
 * when the tap arrives, since dismiss is called on it directly.
 */
package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

public class CompanyDismissClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public CompanyDismissClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View view) {
        company.pendingDialog.dismiss();
    }
}
