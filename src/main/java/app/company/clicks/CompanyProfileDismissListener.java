/*
 * Click handler that closes the alert dialog in Company_Profile_New's mAlertDialog field, which is
 * read at click time rather than at construction.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;

public class CompanyProfileDismissListener implements View.OnClickListener {
    public final Company_Profile_New company;

    public CompanyProfileDismissListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // company.mAlertDialog must be non-null when clicked, or this throws.
        company.mAlertDialog.dismiss();
    }
}
