/*
 * Closes the screen's alert dialog and opens Pending_Posts_Activity from Company_Profile_New. No
 * extras are passed, so the target gets no profile id from here.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.pending_posts.Pending_Posts_Activity;

public class CompanyProfilePendingPostsListener implements View.OnClickListener {
    public final Company_Profile_New company;

    public CompanyProfilePendingPostsListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before Pending_Posts_Activity starts. company.mAlertDialog must be
        // non-null here.
        company.mAlertDialog.dismiss();
        // The intent carries no flags and nothing finishes the profile screen, so it stays beneath
        // the new activity.
        Intent pend_intent=new Intent(company,Pending_Posts_Activity.class);
        company.startActivity(pend_intent);
    }
}
