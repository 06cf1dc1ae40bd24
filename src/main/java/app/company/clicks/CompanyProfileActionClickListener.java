/*
 * Click handler bound to one Company_Profile_Activity; each click calls that activity's
 * onBackPressed and ignores which view was tapped.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_Activity;

/**
 * Every click, from whichever view, leaves the screen.
 */
public class CompanyProfileActionClickListener implements View.OnClickListener {
    public final Company_Profile_Activity activity;

    public CompanyProfileActionClickListener(Company_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null activity given to the constructor fails only here, at click time.
        activity.onBackPressed();
    }
}
