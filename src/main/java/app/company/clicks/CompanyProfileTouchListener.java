/*
 * Sends each touch on its view to Company_Profile_New.restoreLastState for the held activity and
 * returns true, so the event counts as consumed and the view handles it no further.
 */
package app.company.clicks;

import android.view.MotionEvent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;

public class CompanyProfileTouchListener implements View.OnTouchListener {
    public final Company_Profile_New activity;

    public CompanyProfileTouchListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Company_Profile_New.restoreLastState(activity);
        return true;
    }
}
