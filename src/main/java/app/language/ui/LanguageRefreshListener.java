/*
 * Answers a swipe-to-refresh gesture by switching the activity's refresh indicator off at once,
 * without reloading any data, so the spinner is cleared straight away.
 */
package app.language.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.multi_language.Change_Language_Activity;

public class LanguageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Change_Language_Activity activity;

    public LanguageRefreshListener(Change_Language_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
