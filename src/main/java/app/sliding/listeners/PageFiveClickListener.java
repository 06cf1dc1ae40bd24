/*
 * Click handler that jumps the activity's pager directly to index 5, counted from zero, so the
 * sixth page is shown.
 */
package app.sliding.listeners;

import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class PageFiveClickListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public PageFiveClickListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pager.setCurrentItem(5);
    }
}
