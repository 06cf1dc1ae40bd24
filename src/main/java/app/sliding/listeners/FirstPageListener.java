/*
 * Click handler that jumps the activity's shared pager straight back to index 0, whatever page is
 * showing now.
 */
package app.sliding.listeners;

import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class FirstPageListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public FirstPageListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pager.setCurrentItem(0);
    }
}
