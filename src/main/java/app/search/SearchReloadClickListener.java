package app.search;

import android.view.View;

import com.synerio.app.synerio.search.Search_Activity;

public class SearchReloadClickListener implements View.OnClickListener {
    public final Search_Activity activity;

    @Override
    public void onClick(View v) {
        // Reloading is left entirely to the activity's dataLoader.
        activity.dataLoader.reload();
    }

    public SearchReloadClickListener(Search_Activity activity) {
        this.activity = activity;
    }
}
