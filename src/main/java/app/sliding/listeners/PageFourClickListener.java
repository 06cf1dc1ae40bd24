/*
 * Click handler that jumps the activity's pager directly to index 4, counted from zero, so the
 * fifth page is shown.
 */
package app.sliding.listeners;

import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class PageFourClickListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public PageFourClickListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pager.setCurrentItem(4);
    }
}
