/*
 * A tap calls onBackPressed on View_All_SP_Activity and nothing else. What Back does is left to
 * that activity, and no loading is restarted.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.View_All_SP_Activity;

public class RetryViewAllClickListener implements View.OnClickListener {
    public final View_All_SP_Activity activity;

    public RetryViewAllClickListener(View_All_SP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The header's back button leaves the screen.
        activity.onBackPressed();
    }
}
