/*
 * Reacts to pager page changes by recolouring the dot indicators and by showing or hiding the
 * previous and next buttons. Only onPageSelected does any work; both scroll callbacks are empty.
 * The next button is hidden when the selected page is the adapter's last one, that is, when
 * pageNum equals tabCount minus one.
 */
package app.sliding.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.image_set_activities.Image_Taging_Sliding;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Image_Taging_Sliding activity;

    public PageChangeListener(Image_Taging_Sliding activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int pageNum, float position, int offset) {
    }

    @Override
    public void onPageSelected(int pageNum) {

        // Every dot is reset to black first, then only the selected one is highlighted; dots must
        // hold dotsCount entries plus an entry at pageNum.
        for (int i = 0; i < activity.dotsCount; i++) {
            activity.dots[i].setTextColor(activity.getResources().getColor(android.R.color.black));
        }
        activity.dots[pageNum].setTextColor(activity.getResources().getColor(R.
                color.theamred));


        // Each branch checks whether pageNum is the last tab. For example, pageNum 2 with tabCount
        // 3 hides next and returns early, which skips the final line that would show it again.
        if (pageNum == 0) {
            activity.previousLayout.setVisibility(View.INVISIBLE);
        } else if (pageNum == 1) {
            activity.previousLayout.setVisibility(View.VISIBLE);
            if (activity.pgTabPagerAdapter.tabCount == 2) {
                activity.nextLayout.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (pageNum == 2) {
            activity.previousLayout.setVisibility(View.VISIBLE);
            if (activity.pgTabPagerAdapter.tabCount == 3) {
                activity.nextLayout.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (pageNum == 3) {
            activity.previousLayout.setVisibility(View.VISIBLE);
            if (activity.pgTabPagerAdapter.tabCount == 4) {
                activity.nextLayout.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (pageNum == 4) {
            activity.previousLayout.setVisibility(View.VISIBLE);
            if (activity.pgTabPagerAdapter.tabCount == 5) {
                activity.nextLayout.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (pageNum == 5) {
            activity.previousLayout.setVisibility(View.VISIBLE);
            if (activity.pgTabPagerAdapter.tabCount == 6) {
                activity.nextLayout.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (pageNum == 6) {
            activity.previousLayout.setVisibility(View.VISIBLE);
            if (activity.pgTabPagerAdapter.tabCount == 7) {
                activity.nextLayout.setVisibility(View.INVISIBLE);
                return;
            }

        } else if (pageNum == 7) {
            if (activity.pgTabPagerAdapter.tabCount == 8) {
                activity.nextLayout.setVisibility(View.INVISIBLE);
                return;
            }

        }
        // Reached when the page is not the last tab, or is beyond 7, so next is shown.
        activity.nextLayout.setVisibility(View.VISIBLE);

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
