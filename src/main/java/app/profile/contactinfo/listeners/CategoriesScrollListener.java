/*
 * Scroll listener for the categories list: it copies layout-manager positions into the activity's
 * public fields and clears autoLoad once a downward scroll reaches the last item.
 */
package app.profile.contactinfo.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.profile.contact_info.Categories_List_Activity;

public class CategoriesScrollListener extends RecyclerView.OnScrollListener
{
    public final Categories_List_Activity activity;

    public CategoriesScrollListener(Categories_List_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        try{
            // A missing or non-linear layout manager throws here, and the empty catch drops the
            // exception.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.categoriesPageSize = layoutManager.findFirstVisibleItemPosition();

            if(dy > 0)
            {
                activity.categoriesRecyclerTop = layoutManager.getChildCount();
                activity.categoriesRecyclerBottom = layoutManager.getItemCount();
                activity.pageIndex = layoutManager.findFirstVisibleItemPosition();
                if(activity.autoLoad){
                    // Example: 10 children attached, first visible 40, 50 items gives 50 >= 50, so
                    // autoLoad turns false; this listener never sets it back.
                    if((activity.categoriesRecyclerTop + activity.pageIndex) >= activity.categoriesRecyclerBottom) {
                        activity.autoLoad = false;
                    }
                }
            }
        }
        catch (Exception e){}
    }
}
