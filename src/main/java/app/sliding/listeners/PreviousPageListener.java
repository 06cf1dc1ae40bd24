/*
 * Steps the shared pager back one page and updates the previous and next buttons to match the page
 * it lands on.
 */
package app.sliding.listeners;

import android.view.View;

import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class PreviousPageListener implements View.OnClickListener {
    public final Image_Taging_Sliding activity;

    public PreviousPageListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pager.getCurrentItem() == 0)
        {

            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current + 1);


            activity.previousLayout.setVisibility(View.INVISIBLE);
        }
        else if (activity.pager.getCurrentItem() == 1) {

            // Going from 1 to 0 hides the previous button, since page 0 has no earlier page.
            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current - 1);
            activity.previousLayout.setVisibility(View.INVISIBLE);


        } else if (activity.pager.getCurrentItem() == 2) {
            // From pages 2, 3 and 4 the pager lands on 1, 2 or 3, which still have an earlier
            // page, so previous stays visible and next is not touched.
            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current - 1);
            activity.previousLayout.setVisibility(View.VISIBLE);

        } else if (activity.pager.getCurrentItem() == 3) {
            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current - 1);
            activity.previousLayout.setVisibility(View.VISIBLE);
        } else if (activity.pager.getCurrentItem() == 4) {
            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current - 1);
            activity.previousLayout.setVisibility(View.VISIBLE);
        } else if( activity.pager.getCurrentItem() == 5) {
            // From pages 5 and 6 the next button is also made visible again, since it may have
            // been hidden when the last page was reached.
            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current -1);
            activity.previousLayout.setVisibility(View.VISIBLE);
            activity.nextLayout.setVisibility(View.VISIBLE);


        }
        else if( activity.pager.getCurrentItem() == 6)
        {
            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current -1);
            activity.previousLayout.setVisibility(View.VISIBLE);
            activity.nextLayout.setVisibility(View.VISIBLE);

        }
        else if( activity.pager.getCurrentItem() == 7) {

            // From page 7 only the previous button is set, and the visibility of next is left as
            // it was.
            int current = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(current - 1);
            activity.previousLayout.setVisibility(View.VISIBLE);

        }
    }
}
