/*
 * Advances the shared pager by one page and keeps the visibility of the previous and next buttons
 * in step with the new position.
 */
package app.sliding.listeners;

import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class NextPageListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public NextPageListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // From page 0 the pager advances only if the adapter reports more than one tab; otherwise
        // the click does nothing.
        if (activity.pager.getCurrentItem() == 0) {
            if (activity.pgTabPagerAdapter.tabCount > 1) {
                int current = activity.pager.getCurrentItem();
                activity.pager.setCurrentItem(current + 1);
                activity.previousLayout.setVisibility(View.VISIBLE);
            }
        } else if (
                activity.pager.getCurrentItem() == 1
                        || activity.pager.getCurrentItem() == 2
                        || activity.pager.getCurrentItem() == 3
                        || activity.pager.getCurrentItem() == 4
                        || activity.pager.getCurrentItem() == 5
        ) {
            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current + 1);
            activity.previousLayout.setVisibility(View.VISIBLE);
        } else if (activity.pager.getCurrentItem() == 6) {
            // Moving from 6 to 7 also hides the next button. On page 7 no branch matches, so the
            // click is ignored.
            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current + 1);
            activity.previousLayout.setVisibility(View.VISIBLE);
            activity.nextLayout.setVisibility(View.INVISIBLE);

        }
    }
}
