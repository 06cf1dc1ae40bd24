/*
 * Swipe-to-refresh handler for the tags screen: it only stops the spinner on the activity's
 * swipeRefresh layout and reloads nothing.
 */
package app.profile.contactinfo.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.profile.contact_info.Tags_Activity;

public class TagsRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final Tags_Activity activity;

    public TagsRefreshListener(Tags_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(){
        activity.swipeRefresh.setRefreshing(false);
    }
}
