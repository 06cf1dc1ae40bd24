/*
 * Click listener for the filter tab of MyCustomer_Activity, switched by the activity's
 * tabsInitialized flag. On a click with the flag at 0 it shows the filter, selector and
 * selector-line layouts, marks the third filter selector as chosen, sets the label and icon texts,
 * sets the flag to 1 and then restores the highlight for the tab name saved under "clickontab".
 * With the flag at any other value it selects the third main tab, resets the filter-row colours,
 * moves viewPager to page 4 and removes "clickontab". All colouring goes through the activity's
 * colorApplier, whose set methods colour their first argument as selected and the rest as
 * unselected.
 */
package app.feed.click;

import android.view.View;

import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

public class CustomerFilterTabClick implements View.OnClickListener {
    public final MyCustomer_Activity activity;

    public CustomerFilterTabClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // This listener only ever sets tabsInitialized to 1 and never back to 0, so once the first
        // branch has run, every later click here takes the else branch.
        if (activity.tabsInitialized == 0) {

            PopupHelper.applyText(activity, R.string.trending, activity.moreFilterText);
            activity.filterLayout.setVisibility(View.VISIBLE);
            activity.selectorLayout.setVisibility(View.VISIBLE);
            activity.selectorLayoutLine.setVisibility(View.VISIBLE);

            // filterSelectorThree turns white and the other two selectors theamred; the next call
            // makes filterMoreFilterText the white label.
            activity.colorApplier.setLayoutHighlight(activity.filterSelectorThree, activity.filterSelectorOne, activity.filterSelectorTwo);
            activity.colorApplier.setTextHighlight(activity.filterMoreFilterText, activity.filterMyServiceText, activity.filterLocalText);

            PopupHelper.applyText(activity, R.string.less_filter, activity.filterMoreFilterText);
            PopupHelper.applyText(activity, R.string.trending_icon, activity.moreFilterIcon);
            PopupHelper.applyText(activity, R.string.filter, activity.filterMoreFilterIcon);
            activity.colorApplier.resetTextColors(activity.filterFollowingIcon, activity.filterFollowingIcon2, activity.filterSuggestedIcon);

            activity.tabsInitialized = 1;

            // The saved tab name defaults to the empty string, so with nothing saved neither
            // branch matches and the third selector keeps the highlight set above; only the exact
            // values "following" and "suggested" are recognised.
            String pageName = activity.prefs.getString("clickontab", "");
            if (pageName.equals("following")) {
                // Following case: filterSelectorOne and filterMyServiceText end up white, and
                // filterFollowingIcon2 is also lit after setFontTabs.
                activity.colorApplier.setLayoutHighlight(activity.filterSelectorOne, activity.filterSelectorThree, activity.filterSelectorTwo);
                activity.colorApplier.setTextHighlight(activity.filterMoreFilterText, activity.filterMyServiceText, activity.filterLocalText);
                activity.colorApplier.setTextHighlight(activity.filterMyServiceText, activity.filterLocalText, activity.filterMoreFilterText);
                activity.colorApplier.setFontTabs(activity.filterFollowingIcon, activity.filterSuggestedIcon, activity.filterMoreFilterIcon);
                activity.colorApplier.setFontHighlight(activity.filterFollowingIcon2);
            } else if (pageName.equals("suggested")) {
                // Suggested case: filterSelectorTwo and filterLocalText end up white, with
                // filterSuggestedIcon as the lit icon.
                activity.colorApplier.setLayoutHighlight(activity.filterSelectorTwo, activity.filterSelectorOne, activity.filterSelectorThree);
                activity.colorApplier.setTextHighlight(activity.filterMoreFilterText, activity.filterMyServiceText, activity.filterLocalText);
                activity.colorApplier.setTextHighlight(activity.filterLocalText, activity.filterMyServiceText, activity.filterMoreFilterText);
                activity.colorApplier.setFontTabs(activity.filterSuggestedIcon, activity.filterFollowingIcon, activity.filterMoreFilterIcon);
            }
        } else {
            activity.colorApplier.setLayoutHighlight(activity.selectorThird, activity.selectorSecond, activity.selectorOne);
            activity.colorApplier.setTextHighlight(activity.moreFilterText, activity.localText, activity.myServiceText);
            activity.colorApplier.setFontTabs(activity.moreFilterIcon, activity.localIcon, activity.myServiceIcon);
            PopupHelper.applyText(activity, R.string.trending, activity.moreFilterText);
            PopupHelper.applyText(activity, R.string.trending_icon, activity.moreFilterIcon);

            // Every filter selector goes back to theamred and every filter label and icon to the
            // muted colour, undoing the first-click highlight.
            activity.colorApplier.resetLayoutColors(activity.filterSelectorOne, activity.filterSelectorTwo, activity.filterSelectorThree);
            activity.colorApplier.resetTextColors(activity.filterMyServiceText, activity.filterLocalText, activity.filterMoreFilterText);
            activity.colorApplier.setFontTabs(activity.filterFollowingIcon, activity.filterSuggestedIcon, activity.filterMoreFilterIcon);
            activity.colorApplier.setFontMuted(activity.filterFollowingIcon);
            activity.colorApplier.setFontMuted(activity.filterFollowingIcon2);
            activity.viewPager.setCurrentItem(4);

            // Removing the key means a later read of "clickontab" gets the empty default; commit
            // writes the change synchronously.
            activity.prefsEditor.remove("clickontab");
            activity.prefsEditor.commit();
        }
    }
}
