/*
 * Records list position counters on the activity on each scroll. When a downward scroll brings the
 * end of the list into view, it clears isFirstLoad.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;

/**
 * Tracks the list position and clears the loading flag when the end is reached.
 */
public class EditProfileScrollListener extends RecyclerView.OnScrollListener {
    public final Edit_Profile_Activity activity;
    
    public EditProfileScrollListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            // If the layout manager is null or not linear, the catch swallows the error and
            // nothing below is updated.
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            // This runs on every scroll, including upward scrolls and dy of 0.
            activity.previousTotal = llm.findFirstVisibleItemPosition();
            // Only downward scrolls refresh the counts.
            if (dy > 0) {
                activity.visibleItemCount = llm.getChildCount();
                activity.totalItemCount = llm.getItemCount();
                // lastVisibleItem receives the first visible position.
                activity.lastVisibleItem = llm.findFirstVisibleItemPosition();
                // For example, with 5 children, a first visible position of 15 and 20 items, 5+15
                // is at least 20, so the flag is cleared. Nothing here sets it back to true.
                if (activity.isFirstLoad && activity.visibleItemCount + activity.lastVisibleItem >= activity.totalItemCount) {
                    activity.isFirstLoad = false;
                }
            }
        } catch (Exception e) {
            // Ignore scroll errors
        }
    }
}
