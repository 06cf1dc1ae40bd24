/*
 * Forwards the click to Search_Activity.onBackPressed, so the tap acts like the system back
 * action.
 */
package app.search;

import android.view.View;

import com.synerio.app.synerio.search.Search_Activity;

public class SearchReloadClickListener implements View.OnClickListener {
    public final Search_Activity activity;

    @Override
    public void onClick(View v) {
        // The header's back button leaves the search screen.
        activity.onBackPressed();
    }

    public SearchReloadClickListener(Search_Activity activity) {
        this.activity = activity;
    }
}
