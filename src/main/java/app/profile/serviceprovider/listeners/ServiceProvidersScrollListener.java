/*
 * Scroll listener for the providers list: it copies layout-manager positions into the activity's
 * fields and clears firstLoad once a downward scroll reaches the end while a connection is
 * reported.
 */
package app.profile.serviceprovider.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.service_provider.Service_Providers_Activity;

public class ServiceProvidersScrollListener extends RecyclerView.OnScrollListener
{
    public final Service_Providers_Activity activity;

    public ServiceProvidersScrollListener(Service_Providers_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // A non-linear or missing layout manager throws, and the empty catch drops the exception.
        try{
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

            if(dy > 0)
            {
                activity.pageIndex = layoutManager.getChildCount();
                activity.totalPages = layoutManager.getItemCount();
                activity.visiblePages = layoutManager.findFirstVisibleItemPosition();
                if(activity.firstLoad){
                    // Example: 6 children attached, first visible 14, 20 items gives 20 >= 20, but
                    // firstLoad is cleared only if isConnected also reports a connection; offline
                    // it stays true.
                    if((activity.pageIndex + activity.visiblePages) >= activity.totalPages && NetworkUtils.isConnected(activity)) {
                        activity.firstLoad = false;
                    }
                }
            }
        }
        catch (Exception e){}
    }
}
