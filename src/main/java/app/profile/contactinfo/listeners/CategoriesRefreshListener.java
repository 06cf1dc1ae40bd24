/*
 * Swipe-to-refresh handler for the categories screen: a pull only stops the spinner on the
 * activity's shared swipeRefreshLayout, and no categories are reloaded.
 */
package app.profile.contactinfo.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.profile.contact_info.Categories_List_Activity;

public class CategoriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final Categories_List_Activity activity;

    public CategoriesRefreshListener(Categories_List_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(){
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
