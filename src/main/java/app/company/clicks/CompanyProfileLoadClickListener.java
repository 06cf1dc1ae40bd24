/*
 * Retry handler for the no-connection state. When the device reports a connection, it hides
 * noConnectionLayout and calls loadCompanyData; when offline, the click does nothing.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import app.resources2.util.NetworkUtils;

public class CompanyProfileLoadClickListener implements View.OnClickListener {
    public final Company_Profile_New company;

    public CompanyProfileLoadClickListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // Connectivity is checked on every click, so a retry goes ahead only once a connection is
        // back.
        boolean isConnected= NetworkUtils.isConnected(company);
        if(isConnected){
            company.noConnectionLayout.setVisibility(View.GONE);
            company.loadCompanyData();
        }
    }
}
