/*
 * Click handler that forwards every click to the Company_Profile_New it was built with by calling
 * that screen's onBackPressed.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;

/**
 * Every click, from whichever view, leaves the screen.
 */
public class CompanyProfileActionButtonListener implements View.OnClickListener {

    public final Company_Profile_New company;

    public CompanyProfileActionButtonListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // Going through onBackPressed runs whatever back handling the screen defines.
        company.onBackPressed();
    }
}
