/*
 * Opens View_All_SP_Activity for the profile shown in Company_Profile_New, passing its
 * profileUserId and userName.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.company.View_All_SP_Activity;

public class CompanyProfileViewAllSpClickListener implements View.OnClickListener {
    public final Company_Profile_New company;

    public CompanyProfileViewAllSpClickListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(company, View_All_SP_Activity.class);
        // These keys are the same ones the logged-out profile screen's listener uses, so both
        // screens launch the target with extras of the same shape.
        intent.putExtra("user_id", company.profileUserId);
        intent.putExtra("user_name", company.userName);
        company.startActivity(intent);
    }
}
