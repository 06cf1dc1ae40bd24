/*
 * Click handler bound to the pending-posts activity that delegates to onBackPressed, so any back
 * handling that activity defines also runs.
 */
package c.m.a.a.pendingposts;

import android.view.View;

import com.synerio.app.synerio.pending_posts.Pending_Posts_Activity;

public class PendingPostsReloadClickListener implements View.OnClickListener {

    public final Pending_Posts_Activity activity;

    public PendingPostsReloadClickListener(Pending_Posts_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The back button leaves the screen.
        activity.onBackPressed();
    }
}
