package app.ui.category;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class CategoryScrollListener extends RecyclerView.t {
    public final Category_Activity activity;

    public CategoryScrollListener(Category_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        // Any exception, including a layout manager that is not linear, is dropped and the fields
        // keep their last values.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.scrollPosition = layoutManager.t();
            // Counts are refreshed only when dy is positive.
            if (dy > 0) {
                activity.totalItemCount = layoutManager.d();
                activity.previousTotal = layoutManager.f();
                activity.visibleItemCount = layoutManager.t();
                // End of the list reached: stop further paging
                if (activity.firstLoad && activity.totalItemCount + activity.visibleItemCount >= activity.previousTotal) {
                    // Nothing here sets it back to true.
                    activity.firstLoad = false;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
