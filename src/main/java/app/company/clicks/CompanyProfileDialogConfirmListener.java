/*
 * Confirm-button handler for a dialog shown over Company_Profile_New: it closes that dialog and
 * then backs out of the screen.
 */
package app.company.clicks;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;

public class CompanyProfileDialogConfirmListener implements View.OnClickListener {
    public final Company_Profile_New company;
    public final String text;
    public final Dialog dialog;

    public CompanyProfileDialogConfirmListener(Company_Profile_New company, String text, Dialog dialog) {
        this.company = company;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        text.contains("Something");
        // The dialog is closed before onBackPressed runs, so it goes away before the screen's back
        // handling starts.
        dialog.dismiss();
        // The screen is left whatever text holds.
        company.onBackPressed();
    }
}
