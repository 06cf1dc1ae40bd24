/*
 * Moves the header pager to page 0, tints the user tab theamgrey and the post, tag and category
 * tabs theamred.
 */
package app.search;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.search.Search_Activity;

public class Tab0ClickListener implements View.OnClickListener {
    public final Search_Activity activity;

    @Override
    public void onClick(View v) {
        activity.headerPager.setCurrentItem(0);

        // All four tabs are recolored on each click, so whichever tab was grey before goes back to
        // theamred.
        PopupHelper.applyColor(activity, R.color.theamgrey, activity.userTabLayout);
        PopupHelper.applyColor(activity, R.color.theamred, activity.postTabLayout);
        PopupHelper.applyColor(activity, R.color.theamred, activity.tagTabLayout);
        PopupHelper.applyColor(activity, R.color.theamred, activity.categoryTabLayout);

    }

    public Tab0ClickListener(Search_Activity activity) {
        this.activity = activity;
    }
}
