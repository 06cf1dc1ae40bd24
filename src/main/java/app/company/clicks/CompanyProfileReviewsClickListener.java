/*
 * Opens Review_Activity for the profile shown in Company_Profile_New, passing its profileUserId
 * and userName, both read at click time.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.company.reviews.Review_Activity;

public class CompanyProfileReviewsClickListener implements View.OnClickListener {
    public final Company_Profile_New company;

    public CompanyProfileReviewsClickListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(company, Review_Activity.class);
        // The keys match the other profile listeners ("user_id", "user_name"). A null field is put
        // as a null extra rather than throwing.
        intent.putExtra("user_id", company.profileUserId);
        intent.putExtra("user_name", company.userName);
        company.startActivity(intent);
    }
}
