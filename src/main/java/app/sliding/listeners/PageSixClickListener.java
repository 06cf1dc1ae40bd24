/*
 * Click handler that jumps the activity's pager directly to index 6, counted from zero, so the
 * seventh page is shown.
 */
package app.sliding.listeners;

import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class PageSixClickListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public PageSixClickListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pager.setCurrentItem(6);
    }
}
