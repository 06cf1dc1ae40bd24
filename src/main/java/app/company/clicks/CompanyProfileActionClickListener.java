package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_Activity;

/**
 * Every click, from whichever view, is forwarded to activity.f_4.a() with no checks.
 */
public class CompanyProfileActionClickListener implements View.OnClickListener {
    public final Company_Profile_Activity activity;

    public CompanyProfileActionClickListener(Company_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.f_4.a();
    }
}
