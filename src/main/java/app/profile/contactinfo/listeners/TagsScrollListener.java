/*
 * Scroll listener for the tags list: it writes layout-manager positions into the activity's public
 * fields and clears autoLoad once a downward scroll reaches the end of the list.
 */
package app.profile.contactinfo.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.profile.contact_info.Tags_Activity;

public class TagsScrollListener extends RecyclerView.OnScrollListener
{
    public final Tags_Activity activity;

    public TagsScrollListener(Tags_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // A missing or non-linear layout manager throws here, and the empty catch ignores it,
        // leaving the fields as they were.
        try{
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.tagsPageSize = layoutManager.findFirstVisibleItemPosition();

            if(dy > 0)
            {
                activity.tagsRecyclerTop = layoutManager.getChildCount();
                activity.tagsRecyclerBottom = layoutManager.getItemCount();
                activity.pageIndex = layoutManager.findFirstVisibleItemPosition();
                if(activity.autoLoad){
                    // Example: 8 rows attached, first visible 22, 30 items gives 30 >= 30, so
                    // autoLoad becomes false.
                    if((activity.tagsRecyclerTop + activity.pageIndex) >= activity.tagsRecyclerBottom) {
                        activity.autoLoad = false;
                    }
                }
            }
        }
        catch (Exception e){}
    }
}
