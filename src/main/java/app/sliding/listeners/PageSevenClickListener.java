/*
 * Click handler that jumps the activity's pager directly to index 7, counted from zero, so the
 * eighth page is shown.
 */
package app.sliding.listeners;

import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class PageSevenClickListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public PageSevenClickListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pager.setCurrentItem(7);
    }
}
